/*
 * Backs the event detail card opened by showEntrance, which calls in here to fetch details, send a
 * chosen feedback option, finish or cancel. A detail request goes to ContributionService with a
 * DetailResponseHandler. That handler's success reply comes back through dispatchDetail into
 * handleEventDetail, which either fills the owner's eventDetailView or shows a retry tip and
 * dismisses it. Chosen options are sent through the owner's feedbackTrafficEvent and tracked with
 * trigger type 0. The card read in every step is whatever owner.eventDetailView holds at that
 * moment.
 */
package com.didi.map.sdk.trafficreport;

import android.app.Activity;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.event.EventDetailRes;
import com.squareup.wire.Message;

import app.map.feedback.MapLog;
import callback.FeedbackCallback;
import callback.FeedbackCallbacks;
import traffic.report.ContributionService;

class EventDetailCallback implements FeedbackCallback {

    final TrafficReportDelegateImpl owner;
    final ITrafficReportDelegate.ReportInfo reportInfo;
    final Activity activity;
    final ITrafficReportDelegate.DismissListener listener;

    EventDetailCallback(TrafficReportDelegateImpl owner, ITrafficReportDelegate.ReportInfo reportInfo, Activity activity, ITrafficReportDelegate.DismissListener listener) {
        this.owner = owner;
        this.reportInfo = reportInfo;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onRequestDetail() {
        // The handler keeps this callback so its success reply is routed back to
        // handleEventDetail.
        ContributionService.getInstance().requestEventInfo(reportInfo, new DetailResponseHandler(this, reportInfo, activity));
    }

    @Override
    public void onFeedbackSelected(int optionIndex) {
        owner.feedbackTrafficEvent(owner.eventDetailView, optionIndex, reportInfo);
        // The option index is tracked as the action with trigger type 0, after the request has
        // been sent.
        owner.trackFeedbackClick(activity.getApplication().getApplicationContext(), optionIndex, 0, reportInfo);
    }

    @Override
    public void onFeedbackFinished(int resultCode, boolean success) {
        if (listener != null) {
            listener.onDismiss();
        }
        // Only an unsuccessful finish is tracked, with the result code in the action slot; the
        // listener is told in both cases.
        if (!success) {
            owner.trackFeedbackClick(activity.getApplication().getApplicationContext(), resultCode, 0, reportInfo);
        }
    }

    @Override
    public void onFeedbackCancelled() {
        FeedbackCallbacks.onFeedbackCancelled(this);
    }

    private void handleEventDetail(ITrafficReportDelegate.ReportInfo reportInfo, Activity ownerActivity, Message msg) {
        // A reply that is not an EventDetailRes, a nonzero ret, a missing event or a report
        // without a point all count as failure. The tip falls back to an empty string when the
        // owner has no context or resources.
        if (!(msg instanceof EventDetailRes) || ((EventDetailRes) msg).ret != 0 || ((EventDetailRes) msg).event == null || reportInfo.point == null) {
            MapLog.debug(TrafficReportDelegateImpl.TAG, "requestEventInfo res is null");
            if (owner.eventDetailView != null) {
                final String tip = owner.context != null && owner.context.getResources() != null ?
                        owner.context.getResources().getString(R.string.trf_report_center_submit_failed_retry_tip) : "";
                owner.eventDetailView.showMessage(-1, tip);
                owner.eventDetailView.dismiss();
            }
            return;
        }
        // The point's coordinates are narrowed to float before the LatLng is built.
        LatLng location = new LatLng(reportInfo.point.lat.floatValue(), reportInfo.point.lng.floatValue());
        // A reply that arrives after the card was closed or replaced by a hidden one is not shown
        // and not tracked.
        if (owner.eventDetailView != null && owner.eventDetailView.isShowing()) {
            owner.eventDetailView.showEvent(location, ((EventDetailRes) msg).event);
            owner.trackFeedbackShow(ownerActivity.getApplication().getApplicationContext(), 0, reportInfo);
        }
    }

    /**
     * Static entry used by DetailResponseHandler to reach the private handler.
     */
    public static void dispatchDetail(EventDetailCallback callback, ITrafficReportDelegate.ReportInfo reportInfo,
                                      Activity activity, Message message) {
        callback.handleEventDetail(reportInfo, activity, message);
    }
}
