/*
 * Callback for a report flow: each reported node, completion, and an integer status.
 */
package app.trafficreport2;

import app.trafficreport.EventButtonNode;

public interface ReportCallback {
    void onReport(EventButtonNode node);

    void onFinish();

    void onStatus(int state);
}
