/*
 * Holds one wallet record as Gson reads it from JSON: its amount, title, time, month, year,
 * business type and transaction id as strings, plus amountColor and isDetail as numbers.
 */
package com.didi.payment.wallet.global.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a JSON object missing any of these keys still maps, leaving that
 * field null.
 */
data class WalletRecordCountEntity(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("amountColor")
    val amountColor: Double? = null,
    @SerializedName("businessType")
    val businessType: String? = null,
    @SerializedName("isDetail")
    val isDetail: Double? = null,
    @SerializedName("month")
    val month: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("year")
    val year: String? = null
)
