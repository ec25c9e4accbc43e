/*
 * Carries the result of a refund order request, parsed by Gson, with optional success copy for
 * display.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Status and processType are raw strings, and their allowed values are not checked here.
 */
data class RefundSetOrderResponse(
        @SerializedName("ticket")
        var ticket: String? = null,
        @SerializedName("biz_content")
        var bizContent: String? = null,
        @SerializedName("process_type")
        var processType: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("success_info")
        var successInfo: RefundSuccessInfoVo? = null
) : Serializable
