/*
 * Carries one navigation event as public fields set once by the constructor. Only title and detail
 * are non-final and can be reassigned later; every other field keeps the value it was built with.
 */
package com.didi.map.sdk.sharetrack.external;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;

import java.math.BigInteger;
import java.util.List;

public class NavEventInfo {
    public final long timestamp;
    public final int sourceType;
    public final LatLng position;
    public String title;
    public final String subtitle;
    public String detail;
    public final int status;
    public final long duration;
    public final int count;
    public final BigInteger sequenceNo;
    public final List<ITrafficReportDelegate.FeedbackOption> reports;

    /**
     * Arguments are assigned without null checks or copying, so the reports list stays the same
     * instance the caller passed in.
     */
    public NavEventInfo(long timestamp, int sourceType, LatLng position,
                        String title, String subtitle, String detail,int status,long duration,
                        int count, List<ITrafficReportDelegate.FeedbackOption> reports, BigInteger sequenceNo) {
        this.timestamp = timestamp;
        this.sourceType = sourceType;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.status = status;
        this.duration = duration;
        this.count = count;
        this.sequenceNo = sequenceNo;
        this.reports = reports;
    }
}
