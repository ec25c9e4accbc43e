/*
 * Gson-mapped trigger result holding status, ErrorInfo and VerifyInfo, with the trigger id
 * reachable through verifyInfo.
 */
package com.didiglobal.pay.rcv.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RCVTriggerResponse(
        @SerializedName("errorInfo")
        val errorInfo: ErrorInfo? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("verifyInfo")
        val verifyInfo: VerifyInfo? = null
) : Serializable {
    /**
     * Returns null when verifyInfo is absent or its triggerId is unset.
     */
    fun getTriggerId(): String? {
        return verifyInfo?.triggerId
    }
}
