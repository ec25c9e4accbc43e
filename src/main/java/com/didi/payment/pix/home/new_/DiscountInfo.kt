/*
 * Gson-mapped, Serializable discount entry in which every field defaults to null, so callers must
 * handle a missing key, including type, which stays null rather than reading as zero.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscountInfo(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("activityId")
    val activityId: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("couponId")
    val couponId: String? = null,
    @SerializedName("rewardType")
    val rewardType: String? = null,
    @SerializedName("rewardId")
    val rewardId: List<String>? = null,
): Serializable
