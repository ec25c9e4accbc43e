/*
 * Gson-mapped, Serializable model of a sign rule's extra output, with getters that flatten nested
 * nullable fields into non-null strings.
 */
package com.didi.payment.creditcard.global.model

import com.didi.payment.base.view.PayEvleDex
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key templateType fills displayStyle.
 */
data class SignRuleExtOutEntity(
    @SerializedName("bankName")
    val bankName: String? = null,
    @SerializedName("discountAmount")
    val discountAmount: DiscountAmount? = null,
    @SerializedName("templateType")
    val displayStyle: Int? = null,
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("marketingModule")
    val marketingModule: MarketingModule? = null,
    @SerializedName("subTitle")
    val subTitle: PayEvleDex? = null,
    @SerializedName("title")
    val title: PayEvleDex? = null,
    @SerializedName("plan_id")
    val planId: String? = null
) : Serializable {

    /**
     * Yields image.imgSrc, or an empty string if either is null.
     */
    fun getImageUrl(): String {
        return image?.imgSrc ?: ""
    }

    /**
     * Any null along marketingModule.tips.text gives an empty string.
     */
    fun getTips(): String {
        return marketingModule?.tips?.text ?: ""
    }
}
