/*
 * Gson model of a return button with show, message, type and return_url, all nullable. show is
 * Boolean?, so a missing key leaves null rather than false.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReturnButton(
        @SerializedName("show")
        var show: Boolean? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("return_url")
        var return_url: String? = null
)
    : Serializable
