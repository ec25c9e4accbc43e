/*
 * Gson font descriptor; JSON key filelist maps to fileList, and FontManager ignores any descriptor
 * whose fontType is 0.
 */
package com.zaldanix.font.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class FontInfos(
    @SerializedName("fontType") var fontType: Int = 0,
    @SerializedName("fontName") var fontName: String? = null,
    @SerializedName("filelist") var fileList: List<FontFileInfo>? = null,
    @SerializedName("fontSize") var fontSize: Int = 0
) : Serializable
