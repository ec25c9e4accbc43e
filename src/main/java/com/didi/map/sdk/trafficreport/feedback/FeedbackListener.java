/*
 * Callback pair that reports a chosen int type and a dismissal of the feedback view.
 */
package com.didi.map.sdk.trafficreport.feedback;

public interface FeedbackListener {
    void onTypeSelected(int type);

    void onFeedbackDismissed();
}
