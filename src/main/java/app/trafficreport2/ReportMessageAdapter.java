/*
 * Adapts contribution service callbacks to a traffic report delegate. onSuccess hands each message
 * to the delegate's static dispatchMessage together with the host given at construction, and
 * onFailure passes this adapter to CallbackUtils.attachListener.
 */
package app.trafficreport2;

import com.didi.map.sdk.trafficreport.TrafficReportDelegateImpl;
import com.squareup.wire.Message;

import traffic.report.CallbackUtils;
import traffic.report.ContributionService;

/**
 * 上报适配器
 */
public final class ReportMessageAdapter implements ContributionService.ContributionCallback {
    private final TrafficReportDelegateImpl reportHost;

    public ReportMessageAdapter(TrafficReportDelegateImpl reportHost) {
        this.reportHost = reportHost;
    }

    @Override
    public void onFailure() {
        CallbackUtils.attachListener(this);
    }

    @Override
    public final void onSuccess(Message message) {
        TrafficReportDelegateImpl.dispatchMessage(reportHost, message);
    }
}
