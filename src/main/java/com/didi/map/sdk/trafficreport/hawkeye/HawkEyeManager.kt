/*
 * Keeps one popup view per event id, creating it on first show and reusing it afterwards, and
 * sends the view's feedback to the contribution service. Each new view gets a FeedbackCallback
 * holding a shared Ref to it. The callback posts a FeedBackData request, and the response handler
 * writes the result code back through that Ref. The other methods look views up by event id in the
 * map to update, hide or dismiss them.
 */
package com.didi.map.sdk.trafficreport.hawkeye

import android.app.Activity
import android.content.Context
import com.didi.map.sdk.proto.driver_gl.event.EventFeedbackRes
import com.squareup.wire.Message
import traffic.report.ContributionService
import app.map.feedback.MapLog
import app.map.feedback.TrackReporter
import kotlin.jvm.internal.Ref

private const val LOG_TAG = "HawkEyeManager"

class HawkEyeManager(private val context: Context) {

    /**
     * Entries are added only in showEventDetailedInfoView, removed one at a time by
     * dismissEventView, and removed all at once by release.
     */
    private val detailedInfoViews = mutableMapOf<Long, DetailedInfoView?>()

    fun hideAllViews() {
        // Starts a countdown on every view but leaves the entries in the map, so later lookups
        // still find them.
        detailedInfoViews.forEach { (_, infoView) ->
            infoView?.startCountdown(0, 8)
        }
    }

    fun dismissEventView(eventId: Long, status: Long) {
        // Removing the entry first means a later show for the same id builds a fresh view; an
        // unknown id does nothing.
        detailedInfoViews.remove(eventId)?.startCountdown(status, 3)
    }

    fun release() {
        //隐藏全部hawkeyeView
        hideAllViews()
        //移除管理的hashMap
        detailedInfoViews.clear()
    }

    fun hasVisibleView(): Boolean {
        detailedInfoViews.forEach { (_, infoView) ->
            if (infoView?.isShowing() == true) {
                return true
            }
        }
        return false
    }

    fun showEventDetailedInfoView(activity: Activity?, eventInfo: EventInfoData?, orderInfo: OrderInfoData?, isNightMode:Boolean) {

        if (activity == null || eventInfo == null || orderInfo == null) {
            MapLog.debug(LOG_TAG, "parameters of showEventDetailedInfoView cannot be null")
            return
        }
        // The Ref lets the callback, which is built before the view exists, reach the view once
        // element is assigned.
        val detailedInfoView = Ref.ObjectRef<DetailedInfoView>()
        detailedInfoView.element = detailedInfoViews[eventInfo.eventId]
        if (detailedInfoView.element == null) {
            detailedInfoView.element = DetailedInfoView(context,activity, isNightMode, eventInfo,
                FeedbackCallback(eventInfo, orderInfo, detailedInfoView)
            )
            detailedInfoViews[eventInfo.eventId] = detailedInfoView.element
        }
        detailedInfoView.element.displayPopup(2131886402)

        // Reported on every call, including when an existing view is reused; a null orderStage is
        // sent as 4.
        TrackReporter.reportPopupHawkeye(orderInfo.userId,orderInfo.orderId, eventInfo.eventId, orderInfo.routeId, eventInfo.eventType, orderInfo.orderStage ?: 4)

    }

    fun updateDetailedInfo(eventId:Long, status:Int, percent:Int, address:String? ) {
        detailedInfoViews[eventId]?.updateData(status, percent, address)
    }
    fun setAllVisible(enabled: Boolean) {
        detailedInfoViews.forEach { (_, infoView) ->
            infoView?.setNightMode(enabled)
        }
    }

    companion object : SingletonHolder<HawkEyeManager, Context>(::HawkEyeManager)

    class FeedbackCallback(
        private val eventInfo: EventInfoData,
        private val orderInfo: OrderInfoData,
        private val detailedInfoView: Ref.ObjectRef<DetailedInfoView>
    ) : FeedbackListener {

        /**
         * The requestId goes into the request as feedCode, and the response handler gets the same
         * id so the view can match the reply.
         */
        override fun onEventStart(requestId: Int) {
            ContributionService.getInstance().feedbackHawkEye(FeedBackData(requestId, eventInfo.eventId, eventInfo.eventType,
                eventInfo.eventPos, orderInfo.source, orderInfo.orderId, orderInfo.userId,
                orderInfo.didiVersion, orderInfo.token), FeedbackResponseHandler(detailedInfoView, requestId))
            TrackReporter.reportVerifyHawkeye(orderInfo.userId,orderInfo.orderId, eventInfo.eventId, orderInfo.routeId, eventInfo.eventType, orderInfo.orderStage ?: 4, requestId)
        }

        override fun onEventEnd(requestId: Int) {
            TrackReporter.reportCloseHawkeye(orderInfo.userId,orderInfo.orderId, eventInfo.eventId, orderInfo.routeId, eventInfo.eventType, orderInfo.orderStage ?: 4, requestId)
        }

        companion object {
            fun handleFeedbackResponse(
                detailedInfoView: Ref.ObjectRef<DetailedInfoView>,
                requestId: Int,
                result: Message?
            ) {
                // Any result that is not an EventFeedbackRes becomes code -1, including the null
                // passed on failure.
                var resultCode: Int?
                if (result is EventFeedbackRes) {
                    resultCode = result.ret
                    MapLog.debug(LOG_TAG, "feedback result code = " + result.ret + ", msg = " + result.msg)
                } else {
                    resultCode = -1
                    MapLog.debug(LOG_TAG, "feedbackHawkEyeEvent res is error")
                }
                detailedInfoView.element?.updateFeedbackState(requestId, resultCode!!)
                detailedInfoView.element?.showMessage(resultCode!!, "")
            }
        }
    }


}
