/*
 * Has no SerializedName annotations, so Gson would use the property names as the JSON keys; it is
 * also not Serializable.
 */
package com.didi.global.fintech.cashier.model.net.response

/**
 * channelId starts at 150 unless it is set, and action is an untyped map.
 */
data class GlobalCashierAdyen3DSModel(
    var reference: String? = null,
    var vendor: String? = null,
    var shopper: String? = null,
    var channelId: Int? = 150,
    var action: Map<*, *>? = null,
    var auth_details: String? = null
)
