/*
 * Serializable Pix open-bank confirm item whose Gson keys match its property names; editable can
 * be null, though it defaults to false.
 */
package com.didi.global.fintech.cashier.model.net.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PixOpenBankConfirmItem(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("prefix")
    var prefix: String? = null,

    @SerializedName("editable")
    var editable: Boolean? = false
) : Serializable
