package com.fenrano.navigation.utils;

import com.didi.map.outer.map.DidiMapExt;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.location.INaviLocation;

/**
 * Traces each fix that the navigation receives in its log: provider, position, bearing, accuracy,
 * speed and GPS time, with whether a map was bound when it came.
 */
public final class LocationTraceUtils {

    private static final String TAG = "LocationTrace";

    private LocationTraceUtils() {
    }

    public static void trace(DidiMapExt map, INaviLocation location) {
        if (location == null) {
            HWLogWrapper.logDebug(TAG, "location null");
            return;
        }
        INaviLatLng latLng = location.getLatLng();
        HWLogWrapper.logDebug(TAG, location.getProvider()
                + (latLng == null ? " no position" : " " + latLng.getLat() + "," + latLng.getLng())
                + " angle=" + location.getAngle() + " accuracy=" + location.getAccuracy()
                + " speed=" + location.getVelocity() + " gpsTime=" + location.getGpsTime()
                + (map == null ? " (no map)" : ""));
    }
}
