/*
 * Holds the feedback state for one reported event and sends the user's choice through
 * ContributionService. doFeedback marks the request as made and pending. The callback clears
 * pending and then either hands the result code to the attached dialog's showMessage or calls its
 * onReset. show only sends a tracking event.
 */
package com.didi.map.sdk.trafficreport.feedback

import android.content.Context

import com.didi.map.sdk.proto.driver_gl.event.EventFeedbackRes
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate
import com.squareup.wire.Message

import traffic.report.ContributionService

import app.map.feedback.MapLog
import app.map.feedback.TrackReporter

abstract class FeedbackPresenter(val eventInfo: ITrafficReportDelegate.ReportInfo) {

    /**
     * Set true by doFeedback and reset to false by the dialog's onShow; while it is true, the
     * dialog ignores like, dislike and skip.
     */
    var feedbackRequested: Boolean = false
        set(value) {
            field = value
        }

    /**
     * True from doFeedback until either callback runs; clicks on the dialog during that time show
     * an in-progress toast.
     */
    var feedbackPending: Boolean = false

    private var dialog: BaseFeedbackDialog? = null

    fun doFeedback(feedbackResult: Int, msg: String? = "") {
        feedbackRequested = true
        feedbackPending = true
        ContributionService.getInstance().feedbackYawReason(eventInfo, feedbackResult, msg, object : ContributionService.ContributionCallback {
            override fun onSuccess(res: Message?) {
                // The server's ret, or -1 for a missing response or one of another type.
                val resultCode: Int

                if (res is EventFeedbackRes) {
                    MapLog.debug("BaseFennoLorPresenter", "feedback result code = " + res.ret + ", msg: " + res.msg)
                    resultCode = res.ret
                } else {
                    MapLog.debug("BaseFennoLorPresenter", "feedbackTrafficEvent res is null")
                    resultCode = -1
                }

                feedbackPending = false

                // Without a dialog attached through setDialog, the result code is dropped.
                if (dialog != null) {
                    dialog?.showMessage(resultCode, "")
                }
            }

            // feedbackPending is cleared on this path too, so a new request can be made after a
            // failure.
            override fun onFailure() {
                feedbackPending = false
                // As on success, nothing happens here unless a dialog was attached.
                if (dialog != null) {
                    dialog?.onReset()
                }
            }
        })
    }

    fun setDialog(dialog: BaseFeedbackDialog) {
        this.dialog = dialog
    }

    /**
     * feedbackResult is the dialog's state code, for example 12 on close or 15 on skip.
     */
    fun show(context: Context,feedbackResult:Int,triggerType: Int) {
        TrackReporter.reportVerificationUpdate(context, eventInfo.tag, eventInfo.timestamp, eventInfo.dataVersion, eventInfo.eventId, eventInfo.count, eventInfo.eventType, feedbackResult, triggerType)
    }
}
