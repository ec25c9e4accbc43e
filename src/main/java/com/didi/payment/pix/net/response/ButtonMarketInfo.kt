/*
 * Gson-mapped, Serializable button styling data: icon, text, text colour and a list of background
 * colour strings.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * endTime is Long?, so a missing key yields null, not 0.
 */
data class ButtonMarketInfo(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("bgColors") val bgColors: List<String>? = null,
    @SerializedName("textColor") val textColor: String? = null,
    @SerializedName("endTime") val endTime: Long? = null,
    @SerializedName("type") val type: String? = null
) : Serializable
