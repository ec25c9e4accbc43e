/*
 * Gson model holding one scanned code, read from the JSON key code.
 */
package com.didi.payment.base.router

import com.google.gson.annotations.SerializedName

data class CodeScan(
        @SerializedName("code")
        val code: String
)
