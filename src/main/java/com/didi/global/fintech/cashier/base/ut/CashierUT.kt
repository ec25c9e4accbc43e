package com.didi.global.fintech.cashier.base.ut

/**
 * The cashier's own events: actions started and how they ended, and plain events.
 */
object CashierUT {

    @JvmStatic
    fun trackEvent(eventId: String, params: Map<String, Any?>? = null) {
        CashierOmegaSDK.trackEvent(eventId, params)
    }

    /** An action that the server asked for is being handled. */
    @JvmStatic
    fun trackActionEn(action: String, appId: String?) {
        trackEvent("fin_cashier_action_en", mapOf("action" to action, "appid" to (appId ?: "")))
    }

    @JvmStatic
    fun trackActionSucEx(action: String) {
        trackEvent("fin_cashier_action_ex", mapOf("action" to action, "result" to "success"))
    }

    @JvmStatic
    fun trackActionFailEx(action: String, reason: String? = null) {
        trackEvent("fin_cashier_action_ex", mapOf("action" to action, "result" to "fail", "reason" to (reason ?: "")))
    }

    @JvmStatic
    fun trackActionCancelEx(action: String, reason: String? = null) {
        trackEvent("fin_cashier_action_ex", mapOf("action" to action, "result" to "cancel", "reason" to (reason ?: "")))
    }
}
