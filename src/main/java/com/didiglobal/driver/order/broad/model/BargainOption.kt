/*
 * Gson model for one bargain price choice: display text and its numeric id.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class BargainOption (
    @SerializedName("price_display")
    val priceDisplay: String? = null,
    @SerializedName("bargaining_price_id")
    val bargainId: Int? = null
)
