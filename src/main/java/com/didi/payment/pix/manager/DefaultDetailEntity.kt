/*
 * Holds a title, subtitle and default value that Gson fills from JSON keys of the same names.
 */
package com.didi.payment.pix.manager

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DefaultDetailEntity(
    @SerializedName("defaultValue")
    val defaultValue: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("title")
    val title: String? = null
):Serializable
