/*
 * Turns the asynchronous result of a contribution report into view and listener updates. The
 * handler is built with a view and a listener, either of which may be null, and then receives
 * onSuccess or onFailure from ContributionService. A successful response sets the view's message,
 * may notify the listener, and stamps the shared last-show time in TrafficReportDelegateImpl.
 */
package com.didi.map.sdk.trafficreport;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.event.EventReportRes;
import com.didi.map.sdk.proto.driver_gl.event.ReportEvent;
import com.didi.map.sdk.trafficreport.view.TrafficReportView;
import com.squareup.wire.Message;

import traffic.report.ContributionService;
import app.map.feedback.MapLog;

public class ReportResultHandler implements ContributionService.ContributionCallback {

    private final static String TAG = "a";
    private final TrafficReportView feedbackView;
    private final ITrafficReportDelegate.ReportListener listener;

    public ReportResultHandler(TrafficReportView feedbackView, ITrafficReportDelegate.ReportListener listener) {
        this.feedbackView = feedbackView;
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        // A failed call only resets the view; the listener is not called and lastShowTime is left
        // unchanged.
        if (feedbackView != null) {
            feedbackView.onReset();
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Every Throwable from parsing, the listener or the view is logged and swallowed, so a
        // failure part way can leave the view without any result shown.
        try {
            // These defaults stand when msg is not an EventReportRes: ret stays -1 and the view
            // gets showMessage(-1, "").
            int ret = -1;
            String message = "";
            ReportEvent reportEvent = null;
            if (msg instanceof EventReportRes) {
                EventReportRes eventReportRes = (EventReportRes) msg;
                MapLog.debug(TAG, "report result code = " + eventReportRes.ret + ", msg: " + eventReportRes.msg);
                ret = eventReportRes.ret;
                message = eventReportRes.msg;
                reportEvent = eventReportRes.reportEvent;
            }
            if (reportEvent != null) {
                // The listener is called only for ret 0 with a point, giving onReported(eventId,
                // eventType, LatLng, curRouteId); a non-zero ret still reaches the view.
                if (ret == 0 && reportEvent.point != null && listener != null) {
                    listener.onReported(reportEvent.eventId, reportEvent.eventType, new LatLng(reportEvent.point.lat, reportEvent.point.lng), reportEvent.curRouteId);
                }

                if (feedbackView != null) {
                    feedbackView.showMessage(ret, message);
                }
            } else {
                if (feedbackView != null) {
                    feedbackView.showMessage(ret, "");
                }
            }

            // Stamped on ret 0 whether or not reportEvent was present; the field is static, so
            // every handler writes the same timestamp.
            if (ret == 0) {
                TrafficReportDelegateImpl.lastShowTime = System.currentTimeMillis();
            }
        } catch (Throwable e) {
            //这里记录后忽略错误
            MapLog.debug(TAG, "handle report result error: " + e);
        }

    }
}
