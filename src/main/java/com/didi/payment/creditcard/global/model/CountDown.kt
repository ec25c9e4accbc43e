/*
 * Gson model of a countdown's remaining time and its text, where absent JSON fields stay null.
 */
package com.didi.payment.creditcard.global.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountDown(
    @SerializedName("timeRemaining")
    val timeRemaining: Long? = null,
    @SerializedName("text")
    val text: String? = null
) : Serializable
