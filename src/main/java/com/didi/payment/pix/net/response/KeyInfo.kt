/*
 * Serializable key record that Gson fills from JSON fields named as in each annotation, with raw
 * and show forms of key and card id.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * accountType alone defaults to 0; every other field defaults to null.
 */
data class KeyInfo(
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("showKey")
    var showKey: String? = null,
    @SerializedName("orgCode")
    var orgCode: String? = null,
    @SerializedName("pspId")
    var pspId: String? = null,
    @SerializedName("pspName")
    var pspName: String? = null,
    @SerializedName("cardId")
    var cardId: String? = null,
    @SerializedName("showCardId")
    var showCardId: String? = null,
    @SerializedName("accountType")
    var accountType: Int? = 0
) : Serializable
