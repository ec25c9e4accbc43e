/*
 * Gson-mapped, Serializable notice payload whose colors, icon and link arrive as raw strings,
 * unparsed here, and each stays null when its JSON key is absent.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeBoardInfo(
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("contentColor")
    val contentColor: String? = null,
    @SerializedName("linkUrl")
    val linkUrl: String? = null,
    @SerializedName("noticeIcon")
    val noticeIcon: String? = null
): Serializable
