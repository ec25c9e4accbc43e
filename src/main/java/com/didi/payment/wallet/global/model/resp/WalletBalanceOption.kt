/*
 * Gson fills label and type from the matching JSON keys, and getOptionType gives callers a
 * non-null Int.
 */
package com.didi.payment.wallet.global.model.resp

import com.google.gson.annotations.SerializedName

data class WalletBalanceOption(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("type")
    val type: Int? = null
) {
    fun getOptionType() = type ?: -1 // type 为空时返回 -1
}
