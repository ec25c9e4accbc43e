package com.didi.global.fintech.cashier.ui.omega

import com.didi.global.fintech.cashier.base.ut.CashierOmegaSDK

/**
 * One cashier tracking event, built up one parameter at a time and sent with the current
 * payment's ids (CashierOmegaSDK).
 */
class CashierOmegaUtils(private val eventId: String) {

    private val params = LinkedHashMap<String, Any?>()

    fun addParam(key: String, value: Any?): CashierOmegaUtils {
        params[key] = value
        return this
    }

    fun send() {
        CashierOmegaSDK.trackEvent(eventId, params)
    }

    companion object {
        @JvmStatic
        fun trackEvent(eventId: String) {
            CashierOmegaSDK.trackEvent(eventId)
        }
    }
}
