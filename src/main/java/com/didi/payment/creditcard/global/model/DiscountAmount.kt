/*
 * Gson model pairing an amount, kept as a string, with its currency, and either may be null.
 */
package com.didi.payment.creditcard.global.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscountAmount(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("currency")
    val currency: String? = null
) : Serializable
