/*
 * Describes a notice with a title, content, and confirm and cancel button labels, each mapped from
 * its JSON key and null when that key is absent.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeInfoVo(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("confirmButton")
    val confirmButton: String? = null,
    @SerializedName("cancelButton")
    val cancelButton: String? = null,
):Serializable
