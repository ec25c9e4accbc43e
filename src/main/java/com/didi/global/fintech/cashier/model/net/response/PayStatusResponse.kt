package com.didi.global.fintech.cashier.model.net.response

import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The pay-status answer: "success", "pending", "failed" or "cancel", why it failed, and a step the
 * app must take before the payment can go on (for example opening the bank's app).
 */
class PayStatusResponse : Serializable {
    @SerializedName("pay_status")
    var payStatus: String? = null

    @SerializedName("failed_info")
    var failedInfo: FailedInfo? = null

    @SerializedName("next_step")
    var nextStep: CashierAction? = null

    /** 1: the payment needs no success dialog; otherwise the page fetches and shows one. */
    @SerializedName("show_pop_up_type")
    var showPopUpType: Int? = null
}
