/*
 * Gson model of a numbered question option plus a local isSelected flag that defaults to false.
 */
package com.didi.payment.creditcard.global.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketingQuestionContentEntity(
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("no")
    val no: Int? = null,
    var isSelected: Boolean = false
) : Serializable {

    fun getQuestionNo() = no?.toString() ?: ""
    /**
     * Only number 99 counts, and a null number gives false.
     */
    fun isOtherReason(): Boolean = no?.equals(99) ?: false
}
