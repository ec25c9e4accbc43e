/*
 * Parses a WBaseResp whose "data" object carries the user's available and blocked amounts plus
 * per-limit info, each left null when absent.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PixSingleLimitResp(
    @SerializedName("data")
    val pixSingleLimit: PixSingleLimit? = null
): WBaseResp() {
    data class PixSingleLimit(
        @SerializedName("userAvailableAmount")
        val userAvailableAmount: Int? = null,
        @SerializedName("userBlockAmount")
        val userBlockAmount: Int? = null,
        @SerializedName("userPerLimitInfo")
        val userPerLimitInfo: UserPerLimitInfo? = null,
    ) : Serializable
}
