/*
 * Gson model of a passenger's rating, frequency type, CPF and card values, plus a nested pay-type
 * block.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassengerInfo(
    @SerializedName("rating")
    private var rating: String? = null, // 乘客评分
    @SerializedName("frequency_type")
    private var frequency: String? = null,
    @SerializedName("cpf_auth")
    private var cpfAuth: String? = null,
    @SerializedName("card_bind")
    private var cardBind: String? = null,
    @SerializedName("pay_type")
    private var payType: PayTypeInfo? = null
) {
    /**
     * Without SerializedName, Gson reads the JSON keys fontColor, icon and text by their exact
     * names.
     */
    class PayTypeInfo : Serializable {
        private var fontColor: String? = null
        private var icon: String? = null
        private var text: String? = null
    }

    /**
     * payType prints as a class name and hash, since PayTypeInfo has no toString.
     */
    override fun toString(): String {
        return "PassengerInfo(rating=$rating, frequency=$frequency, cpfAuth=$cpfAuth, cardBind=$cardBind, payType=$payType)"
    }
}
