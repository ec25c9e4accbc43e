/*
 * Groups refund-term display fields into a serializable data class; every property is nullable and
 * defaults to null, so callers can set any subset.
 */
package com.didi.global.fintech.cashier.ui.dialog

import java.io.Serializable

data class RefundTermData(
    var needShow: Boolean? = null,
    var showAgreeButton: Boolean? = null,
    var content: String? = null,
    var defaultCheck: Boolean? = null,
    var notAgreeTip: String? = null,
    var policy: String? = null,
    var version: String? = null,
    var link: String? = null
) : Serializable
