package com.didi.global.fintech.cashier.model.net.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A step that the cashier server asks the app to take (open a page, verify, pay...): its name and
 * the data that the step's handler reads.
 */
class CashierAction : Serializable {
    @SerializedName("action")
    var action: String? = null

    @SerializedName("action_data")
    var actionData: ActionData? = null

    fun updateCardInfo(): Boolean = action == "update_card_info"

    fun password(): Boolean = action == "password"

    class ActionData : Serializable {
        @SerializedName("product_id")
        var productId: String? = null

        @SerializedName("card_no")
        var cardNo: String? = null
    }
}
