package com.didi.payment.base.tracker

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter

/**
 * Event tracking for the payment pages: each event goes to the app's analytics with the payment
 * attributes set through putFinGlobalExtAttrs (the event's own attributes win on the same key).
 */
object FinOmegaSDK {

    private val globalExtAttrs: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun trackEvent(eventId: String?) = trackEvent(eventId, null)

    @JvmStatic
    fun trackEvent(eventId: String?, key: String?, value: Any?) =
        trackEvent(eventId, if (key != null && value != null) mapOf(key to value) else null)

    @JvmStatic
    fun trackEvent(eventId: String?, attrs: Map<String, Any?>?) {
        if (eventId.isNullOrEmpty()) return
        val params = HashMap<String, Any>(globalExtAttrs)
        attrs?.forEach { (k, v) -> if (v != null) params[k] = v }
        OmegaSDKAdapter.trackEvent(eventId, params)
    }

    /** Sets an attribute that every later payment event carries; a null value removes it. */
    @JvmStatic
    fun putFinGlobalExtAttrs(key: String?, value: Any?) {
        key ?: return
        if (value == null) globalExtAttrs.remove(key) else globalExtAttrs[key] = value
    }

    /** The attributes every payment event carries (a live view). */
    @JvmStatic
    fun getFinGlobalExtAttrs(): MutableMap<String, Any>? = globalExtAttrs
}
