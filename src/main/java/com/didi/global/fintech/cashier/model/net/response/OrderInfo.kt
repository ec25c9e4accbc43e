/*
 * Carries identifiers for an order, plus its return URL and pay scene, all nullable.
 */
package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The names differ from the JSON keys: sequenceId comes from biz_cashier_unique_id, and the
 * remaining properties are camelCase forms of snake_case keys.
 */
data class OrderInfo(
    @SerializedName("app_id") var appId: String? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("product_id") var productId: String? = null,
    @SerializedName("biz_cashier_unique_id") var sequenceId: String? = null,
    @SerializedName("out_trade_id") var outTradeId: String? = null,
    @SerializedName("return_url") var returnUrl: String? = null,
    @SerializedName("pay_scene") var payScene: String? = null
) : Serializable
