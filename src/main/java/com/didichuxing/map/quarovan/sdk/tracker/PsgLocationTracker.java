/*
 * Sends one tracking event per reported passenger location, reading the order id and trip step
 * from a MapSession stored through setTripData. reportLocation drops the report when no session is
 * set or the step is outside 0 and 1. Otherwise it builds a parameter map and passes it to
 * EventLogger.sendTrack.
 */
package com.didichuxing.map.quarovan.sdk.tracker;

import com.didi.common.map.model.GeoLocation;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import java.util.HashMap;
import java.util.Map;

import app.map.track.EventLogger;
import session.MapSession;

public class PsgLocationTracker {
    private MapSession tripData;

    private static class PsgLocationTrackerHolder {
        private static PsgLocationTracker instance = new PsgLocationTracker();
    }

    private PsgLocationTracker() {

    }

    public static PsgLocationTracker getInstance() {
        return PsgLocationTrackerHolder.instance;
    }

    public void setTripData(MapSession tripData) {
        this.tripData = tripData;
    }

    public void reportLocation(GeoLocation geoLocation, int fallbackCause) {
        if (tripData == null) {
            MapUtils.logDebug("PsgLocationTracker", "xdata is null");
            return;
        }

        // only trip steps 0 and 1 are reported
        if (tripData.getTripStep() != 0 && tripData.getTripStep() != 1) {
            MapUtils.logDebug("PsgLocationTracker", "not report, as step is " + tripData.getTripStep());
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Missing values get fixed fallbacks: an empty order id when there is no order, and the
        // string "-999" for lat, lng and accuracy when geoLocation is null. Those keys can
        // therefore hold a number or a string.
        params.put("order_id", tripData.getOrder() == null ? "" : tripData.getOrder().getOrderId());
        params.put("trip_step", tripData.getTripStep());
        params.put("timestamp", System.currentTimeMillis());
        params.put("lat", geoLocation == null ? "-999" : geoLocation.latitude);
        params.put("lng", geoLocation == null ? "-999" : geoLocation.longitude);
        params.put("accuracy", geoLocation == null ? "-999" : geoLocation.accuracy);
        // is_show is true only for cause 0. For example, reportDefaultLocation passes cause 4 with
        // a null location, giving is_show false and all three coordinates "-999".
        params.put("is_show", fallbackCause == 0);
        params.put("cause", fallbackCause);

        EventLogger.sendTrack("map_pas_location_for_driv_sw", params, "PsgLocationTracker");
    }

    public void reportDefaultLocation() {
        reportLocation(null, 4);
    }
}
