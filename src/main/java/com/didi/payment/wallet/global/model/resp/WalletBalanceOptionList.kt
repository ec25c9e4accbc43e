/*
 * Gson reads the options JSON array into this list, which stays null when the key is absent.
 */
package com.didi.payment.wallet.global.model.resp

import com.google.gson.annotations.SerializedName

data class WalletBalanceOptionList(
    @SerializedName("options")
    val options: List<WalletBalanceOption>? = null
)
