/*
 * Gson-mapped, Serializable holder that pairs a title with optional lists of DiscountInfo and
 * SectionInfo; any absent JSON key stays null.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashSections(
    @SerializedName("discountInfos")
    val discountInfos: List<DiscountInfo>? = null,
    @SerializedName("sectionInfos")
    val sectionInfos: List<SectionInfo>? = null,
    @SerializedName("title")
    val title: String? = null
): Serializable
