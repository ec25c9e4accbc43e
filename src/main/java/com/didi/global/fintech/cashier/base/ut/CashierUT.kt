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

    /** A cashier request failed (the request's name, the error's code and message). */
    @JvmStatic
    fun trackNetError(api: String, code: Int, message: String?) {
        trackEvent("fin_cashier_net_error", mapOf("api" to api, "code" to code, "message" to (message ?: "")))
    }

    /** The pay-status polling ended: the status and, for a failure, its code and message. */
    @JvmStatic
    fun trackPayStatusApiResultEn(payStatus: String?, code: Int?, message: String?) {
        trackEvent("fin_cashier_pay_status_result_en",
            mapOf("pay_status" to (payStatus ?: ""), "code" to code, "message" to (message ?: "")))
    }
}
