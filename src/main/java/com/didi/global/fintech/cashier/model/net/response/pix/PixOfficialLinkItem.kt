/*
 * Pairs a text with a url, read by Gson; either stays null if its key is absent.
 */
package com.didi.global.fintech.cashier.model.net.response.pix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PixOfficialLinkItem(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Serializable
