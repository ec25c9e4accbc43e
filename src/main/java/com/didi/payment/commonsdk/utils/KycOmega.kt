package com.didi.payment.commonsdk.utils

import com.didi.payment.base.tracker.FinOmegaSDK

/**
 * Tracking of the KYC pages: each event carries the common KYC values (the resource id of the
 * latest KYC entry) with its own.
 */
object KycOmega {

    /** The common KYC values, a new map each call. */
    @JvmStatic
    fun getCommonParams(): MutableMap<String, Any?> =
        linkedMapOf("resource_id" to OmegaComParams.KYC_RESOURCE_ID)

    @JvmStatic
    fun trackEvent(eventId: String) {
        FinOmegaSDK.trackEvent(eventId, getCommonParams())
    }

    @JvmStatic
    fun trackEvent(eventId: String, params: Map<String, Any?>?) {
        val attrs = getCommonParams()
        params?.let { attrs.putAll(it) }
        FinOmegaSDK.trackEvent(eventId, attrs)
    }

    /** The CPF release flow sends the driver to the KYC center, from [source]. */
    @JvmStatic
    fun fin_wallet_cpf_go_kyc_center_en(source: Int) {
        trackEvent("fin_wallet_cpf_go_kyc_center_en", mapOf("source" to source))
    }
}
