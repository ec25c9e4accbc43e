/*
 * Gson-mapped, serializable button description whose title and type strings both default to null.
 */
package com.didiglobal.pay.rcv.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ErrorButton(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("type")
        val type: String? = null
) : Serializable
