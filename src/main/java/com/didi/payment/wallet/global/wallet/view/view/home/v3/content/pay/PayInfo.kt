/*
 * Gson model for the pay card; the JSON key entryList fills payList, and the grid defaults to four
 * columns by two rows.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PayInfo(
        val title: String? = null,
        @SerializedName("entryList")
        val payList: List<PayItem>? = null,
        val entrance: Entrance? = null,
        val colNum: Int = 4,
        val rowNum: Int = 2,
        val logData: Map<String, Any?>? = null
) : Serializable
