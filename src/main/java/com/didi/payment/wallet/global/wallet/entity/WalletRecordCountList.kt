/*
 * Pairs a nextIndex with the single wallet record read from the JSON key recordCount; either is
 * null when its key is missing.
 */
package com.didi.payment.wallet.global.wallet.entity

import com.google.gson.annotations.SerializedName

data class WalletRecordCountList(
    @SerializedName("nextIndex")
    val nextIndex: Int? = null,
    @SerializedName("recordCount")
    val walletRecordCountEntity: WalletRecordCountEntity? = null
)
