/*
 * A Gson model for a verify response. Polling frequency defaults to 5 and polling times to 1 when
 * built without those values, and the service code stays nullable.
 */
package com.didi.payment.creditcard.nubank.bean

import com.didi.payment.creditcard.global.model.bean.BaseResult
import com.google.gson.annotations.SerializedName

data class NubankVerifyResp(
        @SerializedName("polling_frequency")
        var pollingFrequency: Int = 5,
        @SerializedName("polling_times")
        var pollingTimes: Int = 1,
        @SerializedName("cs_code")
        var csCode: String? = null) : BaseResult()
