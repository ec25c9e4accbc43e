/*
 * Serializable user limit details read by Gson: amount as Int, plus content, detail page and icon
 * strings.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPerLimitInfo(
    @SerializedName("userLimitAmount")
    val userLimitAmount: Int? = null,
    @SerializedName("userLimitContent")
    val userLimitContent: String? = null,
    @SerializedName("limitDetailPage")
    val limitDetailPage: String? = null,

    @SerializedName("userLimitIcon")
    val userLimitIcon: String? = null,
): Serializable
