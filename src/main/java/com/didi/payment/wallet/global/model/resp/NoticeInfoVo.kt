/*
 * Holds a notice's title, content and two button labels as immutable nullable strings.
 */
package com.didi.payment.wallet.global.model.resp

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
    val cancelButton: String? = null
) : Serializable
