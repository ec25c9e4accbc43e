/*
 * Static attach and detach entry points for report listeners; both method bodies are empty.
 */
package app.trafficreport2;

/**
 * 上报绑定相关
 */
public final class ReportBinder {

    public static void attach(TrafficReportListener listener) {
        // no-op
    }

    public static void detach(TrafficReportListener listener) {
        // no-op
    }
}
