/*
 * Gson-mapped, Serializable key display data holding showValue apart from value, plus icon and
 * name, each null when absent.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PixDisplayKeyInfo(
    @SerializedName("showValue")
    val showValue: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("name")
    val name: String? = null
): Serializable
