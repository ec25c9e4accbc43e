package com.didi.map.sdk.trafficreport.hawkeye

import com.squareup.wire.Message
import traffic.report.ContributionService
import kotlin.jvm.internal.Ref

/**
 * Holds the shared reference so the response reaches whichever view it points to on arrival.
 */
class FeedbackResponseHandler(val callbackRef: Ref.ObjectRef<DetailedInfoView>, val requestId:Int) :
    ContributionService.ContributionCallback {
    override fun onSuccess(result: Message?) {
        HawkEyeManager.FeedbackCallback.handleFeedbackResponse(callbackRef, requestId, result)
    }

    override fun onFailure() {
        // Failure is reported to the view as an empty result after the interface default runs.
        super.onFailure()
        HawkEyeManager.FeedbackCallback.handleFeedbackResponse(callbackRef, requestId, null)
    }
}
