/*
 * Gson envelope whose errno defaults to -1, so FontManager rejects a response that lacks errno.
 */
package com.zaldanix.font.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class FontResponse(
    @SerializedName("errno") var errno: Int = -1,
    @SerializedName("errmsg") var errmsg: String? = null,
    @SerializedName("data") var data: FontInfos? = null
) : Serializable
