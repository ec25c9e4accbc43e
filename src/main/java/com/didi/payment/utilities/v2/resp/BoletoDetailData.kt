/*
 * Holds a boleto bill's detail: header, zero-amount and pay-mode sections, plus the amount in
 * string, cent and double forms and the due date.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

/**
 * Every property defaults to null, so any field may be absent and an instance can be built empty.
 */
data class BoletoDetailData(
    var headerSection: MutableList<HeaderSection?>? = null,
    var zeroAmountView: ZeroAmountView? = null,
    var payModeSection: PaySection? = null,
    var needToJumpZeroBill: Boolean? = null,
    var description: String? = null,
    var currencySymbol: String? = null,
    var amount: String? = null, // Bill amount
    var amountYuan: String? = null ,//Bill yuan
    var amountCent: Long? = null,
    var amountInDouble: Double? = null,
    var metadata: String? = null,
    var bizContent: String? = null,
    var amountTitle: String? = null,
    var accountStatus: Int? = null,
    var dueDate: String? = null,
    var linkUrl: String? = null,
):Serializable
