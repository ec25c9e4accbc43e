package com.didi.map.sdk.trafficreport.view.secondary;

import com.didi.common.map.model.LatLng;

/**
 * Told the event's position and its address (TrafficReportPresenterImpl): both null without a
 * fix, the address null when none was found.
 */
public interface LocationChangeListener {
    void onLocationChanged(String address, LatLng latLng);
}
