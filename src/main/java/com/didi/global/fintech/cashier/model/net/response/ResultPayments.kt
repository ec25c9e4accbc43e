/*
 * Gson model of one payment entry in a response, keyed by the SerializedName strings. Every
 * property is nullable and defaults to null, so a key missing from the JSON stays null.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultPayments(
        @SerializedName("icon")
        var icon: String? = null,
        @SerializedName("name_display")
        var displayName: String? = null,
        @SerializedName("price")
        var price: PriceAmount? = null,
        @SerializedName("installment")
        var installment: InstallmentVo? = null) :
        Serializable {
    /**
     * Installment data nested under the installment key. It is Serializable too, so a
     * ResultPayments holding one can go through Java serialization whole.
     */
    data class InstallmentVo(
            @SerializedName("number")
            var number: Int? = null,
            @SerializedName("name_display")
            var nameDisplay: String? = null,
            @SerializedName("each_amount")
            var eachAmount: PriceAmount? = null
    ): Serializable
}
