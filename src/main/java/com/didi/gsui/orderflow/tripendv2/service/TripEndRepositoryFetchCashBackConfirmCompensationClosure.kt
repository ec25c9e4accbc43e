package com.didi.gsui.orderflow.tripendv2.service

import t31.b_2

/**
 * Subscribe hook for compensation confirm; no UI state change on start.
 */
internal object TripEndRepositoryFetchCashBackConfirmCompensationClosure : (b_2) -> Unit {
    override fun invoke(subscription: b_2) {
        // intentionally does nothing
    }
}
