/*
 * Gson-mapped error payload pairing a title with an optional ErrorButton, both defaulting to null.
 */
package com.didiglobal.pay.rcv.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ErrorInfo(
        @SerializedName("button")
        val button: ErrorButton? = null,
        @SerializedName("title")
        val title: String? = null
) : Serializable
