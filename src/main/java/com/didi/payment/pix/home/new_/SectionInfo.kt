/*
 * Serializable holder of optional icon, link and title strings, filled from matching JSON keys by
 * Gson.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionInfo (
    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("title")
    val title: String? = null
) : Serializable
