package com.didi.payment.wallet.global.prepaidcard

import com.didi.payment.base.tracker.FinOmegaSDK

/** The prepaid card's tracking events. */
object PrepaidTrackerManager {
    /** The driver asked for a prepaid card of [prepaidType]: the event [eventId]. */
    @JvmStatic
    fun trackCardPrepaidApply(prepaidType: String?, eventId: String) {
        FinOmegaSDK.trackEvent(eventId, "prepaid_type", prepaidType)
    }
}
