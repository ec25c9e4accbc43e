/*
 * Receives WebRTC stats reports for a session of the given type. onStatsDelivered has an empty
 * body, so each delivered report is dropped with no effect on this object.
 */
package com.didichuxing.mlcp.drtc.sdk;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public class DRtcStatsCallBack implements RTCStatsCollectorCallback {
    private final String tag = "AyraRtcStatsCallBack";
    private int sessionType = 0;
    private double lastScore = 0;
    private int goodCount = 0;
    private int badCount = 0;

    public DRtcStatsCallBack(int type) {
        this.sessionType = type;
    }

    @Override
    public void onStatsDelivered(RTCStatsReport rtcStatsReport) {

    }

}
