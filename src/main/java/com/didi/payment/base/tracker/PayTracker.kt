package com.didi.payment.base.tracker

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import java.util.concurrent.ConcurrentHashMap

/**
 * The payment events of the wallet pages, sent to the app's analytics with the attributes set
 * through putGlobal (kept apart from FinOmegaSDK's; the event's own attributes win on a key).
 */
object PayTracker {

    private val globals: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmStatic
    fun trackEvent(eventId: String?) = trackEvent(eventId, null)

    @JvmStatic
    fun trackEvent(eventId: String?, attrs: Map<String, Any?>?) {
        if (eventId.isNullOrEmpty()) return
        val params = HashMap<String, Any>(globals)
        attrs?.forEach { (k, v) -> if (v != null) params[k] = v }
        OmegaSDKAdapter.trackEvent(eventId, params)
    }

    /** An attribute that every later event carries; a null value removes it. */
    @JvmStatic
    fun putGlobal(key: String?, value: Any?) {
        key ?: return
        if (value == null) globals.remove(key) else globals[key] = value
    }
}
