package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cashier's price breakdown; of it the rows of the help pop-up (InsertViewUtil): each a name
 * with the card service fee to pay and, struck through, the one before the discount.
 */
class PriceInfo : Serializable {

    class AdditionalInfo : Serializable {

        class HelpInfo : Serializable {
            @SerializedName("message_list")
            var messageList: List<HelpItem?>? = null
        }

        class HelpItem : Serializable {
            @SerializedName("key")
            var key: String? = null

            @SerializedName("actual_card_service_fee")
            var actualCardServiceFee: Fee? = null

            @SerializedName("original_card_service_fee")
            var originalCardServiceFee: Fee? = null
        }

        class Fee : Serializable {
            @SerializedName("display")
            var display: String? = null
        }
    }
}
