/*
 * Implements EventTracker2 as a DRouter service by passing each event id and its map unchanged to
 * FinOmegaSDK.
 */
package com.didi.payment.base.provider

import com.didi.drouter.annotation.Service
import com.didi.payment.base.tracker.FinOmegaSDK
import host.api.EventTracker2

@Service(function = [EventTracker2::class])
class TrackProvider : EventTracker2
{
    override fun trackEvent(eventId: String, map: HashMap<String, Any>) {
        FinOmegaSDK.trackEvent(eventId, map)
    }
}
