/*
 * Extends WBaseResp with a payee page: title, payee list and next index, plus a check that payees
 * are present.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName
import app.util11.CollectionChecks
import java.io.Serializable

class HistoryPixPayeeResp : WBaseResp() {

    data class HistoryData(
        @SerializedName("nextIndex")
        var nextIndex: Int? = 0,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("payeeList")
        var payeeList: List<Payee>? = null
    ) : Serializable

    /**
     * Reads data, so calling it before data is assigned throws.
     */
    fun isDataValid() = !CollectionChecks.isCollectionEmpty(data.payeeList)

    lateinit var data: HistoryData
}
