/*
 * Gson-mapped, Serializable page content: display texts, a list of AccountInfo entries and other
 * optional fields, each null when missing.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "accountInfoList" fills trustAccountList; modifyTag is Int?, so an absent key
 * leaves null rather than zero.
 */
data class AddTrustConPage(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle1") val subTitle1: String? = null,
    @SerializedName("subTitle2") val subTitle2: String? = null,
    @SerializedName("buttonText") val buttonText: String? = null,
    @SerializedName("accountInfoList") val trustAccountList: List<AccountInfo>? = null,
    @SerializedName("modifyTag") val modifyTag: Int? = null,
    @SerializedName("encodeKey") val encodeKey: String? = null,
    @SerializedName("instCode") val instCode: String? = null
) : Serializable
