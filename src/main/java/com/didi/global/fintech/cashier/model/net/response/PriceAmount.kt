package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An amount as the server shows it. */
data class PriceAmount(
    @SerializedName("text")
    var text: String? = null,
) : Serializable
