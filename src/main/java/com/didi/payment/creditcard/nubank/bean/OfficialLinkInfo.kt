/*
 * A serializable Gson model that pairs a link's display text with its URL, both nullable.
 */
package com.didi.payment.creditcard.nubank.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OfficialLinkInfo (

        @SerializedName("text")
        var text: String? = null,
        @SerializedName("url")
        var url: String? = null
) : Serializable
