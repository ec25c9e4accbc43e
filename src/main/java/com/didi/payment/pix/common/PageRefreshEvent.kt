/*
 * Carries a nullable refer string, set from the constructor and reassignable.
 */
package com.didi.payment.pix.common

class PageRefreshEvent(refer: String) {
    var refer: String? = refer
}
