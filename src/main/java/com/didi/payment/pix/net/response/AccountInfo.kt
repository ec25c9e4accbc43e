/*
 * Gson-mapped, Serializable record of one labelled account entry; every field stays null when its
 * JSON key is absent.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountInfo(
    @SerializedName("encodeValue") val encodeValue: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("type") val type: String? = null
) : Serializable
