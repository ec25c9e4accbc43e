/*
 * Gson-mapped verification details: display texts, a logo, a face session, a business code and a
 * mutable triggerId. supportVoice has no SerializedName, so its JSON key comes from the field name
 * under Gson's naming policy.
 */
package com.didiglobal.pay.rcv.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VerifyInfo(
        @SerializedName("faceSession")
        val faceSession: String? = null,
        @SerializedName("logo")
        val logo: String? = null,
        @SerializedName("subTitle")
        val subTitle: String? = null,
        @SerializedName("tip")
        val tip: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("triggerId")
        var triggerId: String? = null,
        @SerializedName("bizCode")
        val bizCode: String? = null,
        val supportVoice: Boolean? = null
) : Serializable
