/*
 * Adapts a contribution-service reply for the event detail card. On success it passes its stored
 * callback, report info and activity, with the reply message, to
 * EventDetailCallback.dispatchDetail, which shows the event or a retry tip. On failure it hands
 * itself to CallbackUtils.attachListener.
 */
package com.didi.map.sdk.trafficreport;

import android.app.Activity;

import com.squareup.wire.Message;

import traffic.report.CallbackUtils;
import traffic.report.ContributionService;

public final class DetailResponseHandler implements ContributionService.ContributionCallback {
    public final EventDetailCallback detailHandler;
    public final ITrafficReportDelegate.ReportInfo eventParams;
    public final Activity activity;

    public DetailResponseHandler(EventDetailCallback detailHandler, ITrafficReportDelegate.ReportInfo eventParams, Activity activity) {
        this.detailHandler = detailHandler;
        this.eventParams = eventParams;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Message message) {
        EventDetailCallback.dispatchDetail(this.detailHandler, this.eventParams, this.activity, message);
    }

    @Override
    public void onFailure() {
        CallbackUtils.attachListener(this);
    }
}
