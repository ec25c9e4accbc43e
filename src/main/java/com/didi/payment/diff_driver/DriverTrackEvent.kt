/*
 * Forwards wallet tracking calls to FinOmegaSDK and uses passengerKey as the event id when eventId
 * is null. Neither overload uses category or subCategory.
 */
package com.didi.payment.diff_driver

import com.didi.payment.base.tracker.FinOmegaSDK
import diffwallet.TrackEventListener

class DriverTrackEvent : TrackEventListener {

    override fun trackEvent(eventId: String?, category: String?, subCategory: String?, passengerKey: String) {
        FinOmegaSDK.trackEvent(eventId ?: passengerKey, linkedMapOf())
    }

    override fun trackEvent(eventId: String?, category: String?, subCategory: String?, passengerKey: String, params: Map<String, Any>) {
        FinOmegaSDK.trackEvent(eventId ?: passengerKey, params)
    }
}
