/*
 * Gson model pairing a bargain price's display text, kept private, with its id.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class BargainingOptions(
    @SerializedName("price_display") private val priceDisplay: String? = null,
    @SerializedName("bargaining_price_id") val bargainingPriceId: Int? = null
)
