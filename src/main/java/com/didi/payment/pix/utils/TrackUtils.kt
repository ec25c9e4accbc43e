package com.didi.payment.pix.utils

import com.didi.payment.base.tracker.FinOmegaSDK

/**
 * Tracking of the PIX pages that the driver app shares with the pay app: each event has a driver
 * app id and a pay app id, and this app reports the driver app's.
 */
object TrackUtils {

    fun trackEvent(driverEventId: String, payEventId: String) {
        FinOmegaSDK.trackEvent(driverEventId)
    }
}
