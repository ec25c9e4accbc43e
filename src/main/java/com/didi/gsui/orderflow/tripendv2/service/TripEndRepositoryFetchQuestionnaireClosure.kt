package com.didi.gsui.orderflow.tripendv2.service

import t31.b_2

/**
 * Subscribe hook for the questionnaire; leaves uiState as it is.
 */
internal object TripEndRepositoryFetchQuestionnaireClosure : (b_2) -> Unit {
    override fun invoke(subscription: b_2) {
        // intentionally does nothing
    }
}
