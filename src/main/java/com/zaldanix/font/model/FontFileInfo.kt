/*
 * Gson model for one font file entry, holding its url and md5 value.
 */
package com.zaldanix.font.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class FontFileInfo(
    @SerializedName("url") var url: String? = null,
    @SerializedName("md5") var md5: String? = null
) : Serializable
