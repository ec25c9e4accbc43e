package com.didi.global.fintech.cashier.model.net.response.fastpay

import com.didi.global.fintech.cashier.fastpay.dialog.FastPayLimitItemData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fast pay's setting as the cashier server tells it (FastPayNetwork.getPayOrder): whether it is on,
 * the payment limit and the limits to pick from, and the question asked when it is turned off.
 */
class FastPayOrderResponse : Serializable {
    @SerializedName("title")
    var title: String? = null

    /** [FastPayStatusResponse.STATUS_ON] or [FastPayStatusResponse.STATUS_OFF]. */
    @SerializedName("status")
    var status: Int = FastPayStatusResponse.STATUS_OFF

    /** What the page says about the status. */
    @SerializedName("status_desc")
    var statusDesc: String? = null

    /** The main button's text: turn on or turn off. */
    @SerializedName("button")
    var button: String? = null

    @SerializedName("limit")
    var limit: Limit? = null

    @SerializedName("questionnaire")
    var questionnaire: Questionnaire? = null

    /** The payment limit: its row's title and value, and the drawer that changes it. */
    class Limit : Serializable {
        @SerializedName("title")
        var title: String? = null

        /** The amount of the limit in force, one of the options' amounts. */
        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("options")
        var options: List<FastPayLimitItemData>? = null

        @SerializedName("button")
        var button: String? = null
    }
}
