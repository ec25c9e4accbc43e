package com.didi.global.fintech.cashier.base.ut

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

/**
 * The current payment's ids, which the cashier's events carry, and the sending of those events
 * through the app's analytics.
 */
object CashierOmegaSDK {
    var orderId: String? = null
    var outTradeId: String? = null
    var productId: String? = null
    var appId: String? = null

    /** The open cashier's type ("type_default", "type_soda", "type_pre_auth"...). */
    var cashierType: String? = null

    @JvmStatic
    fun trackEvent(eventId: String, params: Map<String, Any?>? = null) {
        val attrs = LinkedHashMap<String, Any?>()
        orderId?.let { attrs["order_id"] = it }
        outTradeId?.let { attrs["out_trade_id"] = it }
        productId?.let { attrs["product_id"] = it }
        params?.let { attrs.putAll(it) }
        OmegaSDKAdapter.trackEvent(eventId, attrs)
    }
}
