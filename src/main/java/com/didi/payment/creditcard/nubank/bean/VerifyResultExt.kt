/*
 * Holds funding sources read from JSON by Gson: the supported ones as strings, plus a default,
 * each null when its key is absent.
 */
package com.didi.payment.creditcard.nubank.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyResultExt (
    @SerializedName("support_funding_sources")
    var fundingSource: List<String>? = null,

    @SerializedName("default_funding_source")
    var defaultFundingSource: String? = null
) : Serializable
