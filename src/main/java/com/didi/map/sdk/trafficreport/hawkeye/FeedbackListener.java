/*
 * Callback pair that marks the start and the end of an event for a given int request type.
 */
package com.didi.map.sdk.trafficreport.hawkeye;

public interface FeedbackListener {
    void onEventStart(int requestType);
    void onEventEnd(int requestType);
}
