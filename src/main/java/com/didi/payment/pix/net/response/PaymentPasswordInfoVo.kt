/*
 * Holds the optional paySessionId that Gson reads from JSON; it is null when absent.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentPasswordInfoVo(
    @SerializedName("paySessionId")
    val paySessionId: String? = null
) : Serializable
