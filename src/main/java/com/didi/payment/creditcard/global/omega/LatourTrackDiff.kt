/*
 * Forwards wallet tracking events to whatever service is registered under "diff_wallet_track", in
 * two overloads: one without and one with extra parameters.
 */
package com.didi.payment.creditcard.global.omega

import app.registry2.ServiceRegistry
import tracker.OmegaTracker

class LatourTrackDiff {
    companion object {
        fun trackEvent(latourKey: String, passengerKey: String) {
            // Events are silently dropped when the registered object is not an OmegaTracker, so
            // nothing is sent unless that registration exists.
            ServiceRegistry.getOrEmpty("diff_wallet_track").let {
                if (it is OmegaTracker) {
                    it.trackEvent(eventName = latourKey, eventId = passengerKey)
                }
            }
        }

        fun trackEvent(latourKey: String, passengerKey: String, params: Map<String, Any?>) {
            ServiceRegistry.getOrEmpty("diff_wallet_track").let {
                if (it is OmegaTracker) {
                    it.trackEventWithParams(eventName = latourKey, eventId = passengerKey, params = params)
                }
            }
        }
    }
}
