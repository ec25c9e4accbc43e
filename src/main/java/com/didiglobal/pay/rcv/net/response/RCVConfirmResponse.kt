/*
 * Gson-mapped result of a confirm call, carrying a status, an optional token and ErrorInfo, all
 * defaulting to null.
 */
package com.didiglobal.pay.rcv.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RCVConfirmResponse(
        @SerializedName("errorInfo")
        val errorInfo: ErrorInfo? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("token")
        val token: String? = null
) : Serializable
