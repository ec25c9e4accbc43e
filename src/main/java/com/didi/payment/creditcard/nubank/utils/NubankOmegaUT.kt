package com.didi.payment.creditcard.nubank.utils

import com.didi.payment.base.tracker.FinOmegaSDK

/**
 * The NuBank sign-up's tracking: the guide page shown and its clicks ([ck]: 0 back, 1 terms,
 * 2 sign, 3 install), the failure drawer shown and its buttons (1 first, 0 second), and a signed
 * account.
 */
object NubankOmegaUT {

    fun trackNubankGuideSW(attrs: Map<String, Any?>) {
        FinOmegaSDK.trackEvent("fin_nubank_guide_sw", attrs)
    }

    fun trackNubankGuideCK(ck: Int, orderId: String?, sourceId: String?) {
        FinOmegaSDK.trackEvent("fin_nubank_guide_ck", mapOf("ck" to ck, "order_id" to orderId, "source_id" to sourceId))
    }

    fun trackNubankFailSW(orderId: String?, sourceId: String?, errorCode: Int?, serviceCode: String?) {
        FinOmegaSDK.trackEvent("fin_nubank_fail_sw", failAttrs(orderId, sourceId, errorCode, serviceCode))
    }

    fun trackNubankFailCK(ck: Int, orderId: String?, sourceId: String?, errorCode: Int?, serviceCode: String?) {
        FinOmegaSDK.trackEvent("fin_nubank_fail_ck", failAttrs(orderId, sourceId, errorCode, serviceCode) + ("ck" to ck))
    }

    fun trackSignSuccessSW(orderId: String?, sourceId: String?) {
        FinOmegaSDK.trackEvent("fin_nubank_sign_success_sw", mapOf("order_id" to orderId, "source_id" to sourceId))
    }

    private fun failAttrs(orderId: String?, sourceId: String?, errorCode: Int?, serviceCode: String?) =
        mapOf("order_id" to orderId, "source_id" to sourceId, "error_code" to errorCode, "cs_code" to serviceCode)
}
