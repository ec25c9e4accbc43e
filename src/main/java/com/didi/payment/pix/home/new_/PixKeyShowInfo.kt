/*
 * Gson-mapped Pix key display data whose Kotlin names differ from the JSON keys, e.g. keyValue
 * maps to value; isDefault arrives as a string.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PixKeyShowInfo(
    @SerializedName("keyIcon")
    val icon: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("keyValue")
    val value: String? = null,
    @SerializedName("keyTitle")
    val name: String? = null,
    @SerializedName("isDefault")
    val isDefault: String? = null
) : Serializable
