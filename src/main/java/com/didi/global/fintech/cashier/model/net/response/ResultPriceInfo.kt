/*
 * Gson model of a price breakdown: original, accessory, discount and actual amounts as
 * PriceAmount, plus a list of extra rows. All fields are nullable with null defaults, and the
 * nested row type is Serializable as well, so the whole object can be serialized.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultPriceInfo(
        @SerializedName("original_amount")
        var originalAmount: PriceAmount? = null,
        /**
         * 附加费用
         */
        @SerializedName("accessory_charges")
        var accessoryCharges: PriceAmount? = null,
        /**
         * 活动优惠
         */
        @SerializedName("discount_amount")
        var discountAmount: PriceAmount? = null,

        @SerializedName("actual_amount")
        var actualAmount: PriceAmount? = null,
        /**
         * 附加信息
         */
        @SerializedName("additional_info")
        var additionalInfo: List<ResultAdditionalInfo>? = null) :
        Serializable {

    /**
     * One row of the additional_info list. It holds message and left_message texts and an optional
     * amount. The list itself may be null, so read it with a null check.
     */
    data class ResultAdditionalInfo(
            @SerializedName("message")
            var message: String? = null,
            @SerializedName("left_message")
            var leftMessage: String? = null,
            @SerializedName("amount")
            var amount: PriceAmount? = null
    ): Serializable
}
