/*
 * Gson-mapped, Serializable wrapper for one content string, null when absent.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PixDiscountInfo(
    @SerializedName("content")
    val content: String? = null
): Serializable
