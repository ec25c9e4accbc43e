/*
 * Gson-mapped header of the Pix home payload; the JSON key "context" fills text, and every field
 * defaults to null.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PixHeaderSection(
    @SerializedName("icon")
    val iconUrl: String? = null,
    @SerializedName("context")
    val text: String? = null,
    @SerializedName("type")
    val type: Int? = null
) : Serializable
