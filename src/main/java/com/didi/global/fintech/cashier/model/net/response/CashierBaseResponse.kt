package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cashier server's answer: errno 0 with the data, or another errno with a title and message
 * (and the failed payment's status when a payment failed).
 */
class CashierBaseResponse<T> : Serializable {
    @SerializedName("errno")
    var errno: Int = 0

    @SerializedName("errtitle")
    var errtitle: String? = null

    @SerializedName("errmsg")
    var errmsg: String? = null

    @SerializedName("failed_detail")
    var failedDetail: PayStatusResponse? = null

    @SerializedName("data")
    var data: T? = null
}
