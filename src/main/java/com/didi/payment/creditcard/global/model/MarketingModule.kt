/*
 * Gson model of a marketing block whose getters turn nullable countdown and group fields into
 * non-null values, falling back to empty strings or zero.
 */
package com.didi.payment.creditcard.global.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketingModule(
    @SerializedName("countDown")
    val countDown: CountDown? = null,
    @SerializedName("group")
    val group: Group? = null,
    @SerializedName("tag")
    val tips: Tips? = null
) : Serializable {
    private val twoDays = 86400000 * 2
    private val oneDays = 86400000

    val tipsStr: String
        get() = group?.text ?: ""

    val icon: String
        get() = group?.iconSrc ?: ""

    val countDownLong: Long
        get() = countDown?.timeRemaining ?: 0

    val countDownDes: String
        get() = countDown?.text ?: ""

    fun isGreaterThan2Days(): Boolean =
        countDownLong > twoDays

    /**
     * Integer division drops the remainder, so 90,000,000 gives "1", and a null countdown gives
     * "0".
     */
    val days: String
        get() = (countDownLong / oneDays).toString()
}
