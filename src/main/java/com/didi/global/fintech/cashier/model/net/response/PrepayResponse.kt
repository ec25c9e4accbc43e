package com.didi.global.fintech.cashier.model.net.response

import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The prepay answer: the order, and either a step the app must take (open the bank's app, verify)
 * or nothing, in which case the app polls the pay status (so many times, so many seconds apart).
 */
class PrepayResponse : Serializable {
    @SerializedName("order_info")
    var orderInfo: OrderInfo? = null

    @SerializedName("next_step")
    var nextStep: CashierAction? = null

    @SerializedName("polling_times")
    var pollingTimes: Int? = null

    @SerializedName("polling_frequency")
    var pollingFrequency: Int? = null
}
