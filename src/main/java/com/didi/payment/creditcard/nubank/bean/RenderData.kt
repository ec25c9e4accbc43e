/*
 * Holds display content read from JSON by Gson: title, button and success texts, icon and download
 * URLs, a list of official links and an integer type.
 */
package com.didi.payment.creditcard.nubank.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property defaults to null, so a key missing from the JSON stays null; the official_link key
 * maps to officialLink.
 */
data class RenderData (
    @SerializedName("type")
    var type: Int? = null,

    @SerializedName("titleTxt")
    var titleTxt: String? = null,

    @SerializedName("iconUrl")
    var iconUrl: String? = null,

    @SerializedName("confirmBtnTxt")
    var confirmBtnTxt: String? = null,

    @SerializedName("installBtnTxt")
    var installBtnTxt: String? = null,

    @SerializedName("official_link")
    var officialLink: List<OfficialLinkInfo>? = null,

    @SerializedName("fromCardIndex")
    var fromCardIndex: String? = null,

    @SerializedName("successTitleTxt")
    var successTitleTxt: String? = null,

    @SerializedName("successMsg")
    var successMsg: String? = null,

    @SerializedName("downloadUrl")
    var downloadUrl: String? = null,

    @SerializedName("payPreferTitle")
    var payPreferTitle: String? = null
)  : Serializable
