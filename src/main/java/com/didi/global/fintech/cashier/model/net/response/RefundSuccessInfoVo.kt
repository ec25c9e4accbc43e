/*
 * Holds the success copy for a refund: a title, body text and a detail link, each nullable.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefundSuccessInfoVo(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("detail_link")
        var detailLink: String? = null
) : Serializable
