package com.didi.payment.kycservice.common

/**
 * Event whose refer property is filled from the constructor argument.
 */
class PageRefreshEvent(refer: String) {
    var refer: String? = null

    init {
        this.refer = refer
    }
}
