/*
 * Carries failure details from a response, with every field nullable except the customer service
 * code.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills customerServiceCode from the JSON key customer_identify_code, and a missing key
 * leaves it as an empty string rather than null.
 */
data class FailedInfo(
    @SerializedName("system") var system: String? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("customer_identify_code") var customerServiceCode: String = ""
) : Serializable
