/*
 * Builds parameter maps for two tracking events and hands them to EventTracker: a back-to-route
 * event carrying the bound GPS point, and a yaw timeout event. Both carry the session's driver and
 * order ids and a navi_type of 0. Both set map_type to 1 when either NavModelChecker check is true
 * and to 0 otherwise. reportYawTimeout sends nothing once the public static reported flag is true.
 */
package app.navigation3;

import com.map.sdk.nav.libc.common.GeoPoint;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.HashMap;

import sharetrack.EventTracker;
import map.nav.NavModelChecker;
import session.DriverSession;

public class DriveYawReporter {

    /**
     * Set on the first reportYawTimeout call and never cleared in this class, so later timeout
     * calls send nothing.
     */
    public static boolean reported = false;

    private static void sendBackToRouteEvent(int edaStamp, int curEda, double bindLat, double bindLng, long lastBindTime) {
        try {
            int mapType = 1;
            // Same rule as in reportYawTimeout, written in negated form: map type is 0 only when
            // both checks are false.
            if (!NavModelChecker.isDMapDNav() && !NavModelChecker.isDMapGNav()) {
                mapType = 0;
            }
            HashMap params = new HashMap();
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("order_id", DriverSession.getInstance().getOrderId());
            params.put("navi_type", 0);
            params.put("map_type", Integer.valueOf(mapType));
            params.put("eda_stamp", Integer.valueOf(edaStamp));
            params.put("cur_eda", Integer.valueOf(curEda));
            params.put("bind_lat", Double.valueOf(bindLat));
            params.put("bind_lng", Double.valueOf(bindLng));
            params.put("last_bind_time", Long.valueOf(lastBindTime));
            params.put("timestamp", Long.valueOf(System.currentTimeMillis()));
            EventTracker.INSTANCE.trackEvent("map_driver_yaw_back_to_route_bt", params);
        } catch (Throwable unused) {
        }
    }

    public static void reportBackToRoute(int edaStamp, int curEda, RouteGuidanceGPSPoint routeGuidanceGPSPoint) {
        double bindLng;
        // The value -1 marks a time or coordinate that could not be read from the GPS point.
        long lastBindTime = -1;
        double bindLat = -1.0d;
        if (routeGuidanceGPSPoint != null) {
            try {
                GeoPoint geoPoint = routeGuidanceGPSPoint.point;
                if (geoPoint != null) {
                    lastBindTime = routeGuidanceGPSPoint.phoneTimeSec;
                    // E6 values are millionths of a degree, for example 39904200 / 1000000 gives
                    // 39.9042.
                    bindLat = ((double) geoPoint.getLatitudeE6()) / 1000000.0d;
                    bindLng = ((double) routeGuidanceGPSPoint.point.getLongitudeE6()) / 1000000.0d;
                } else {
                    lastBindTime = -1;
                    bindLng = -1.0d;
                }
            } catch (Throwable unused) {
                // If reading the point throws partway, lastBindTime and bindLat keep whatever was
                // already assigned, while bindLng falls back to -1.
                bindLng = -1.0d;
            }
        } else {
            lastBindTime = -1;
            bindLng = -1.0d;
        }
        sendBackToRouteEvent(edaStamp, curEda, bindLat, bindLng, lastBindTime);
    }

    public static void reportYawTimeout(int edaDiff) {
        if (!reported) {
            reported = true;
            int mapType = 0;
            if (NavModelChecker.isDMapDNav() || NavModelChecker.isDMapGNav()) {
                mapType = 1;
            }
            HashMap params = new HashMap();
            params.put("driver_id", DriverSession.getInstance().getDriverId());
            params.put("order_id", DriverSession.getInstance().getOrderId());
            params.put("navi_type", 0);
            params.put("map_type", Integer.valueOf(mapType));
            params.put("eda_diff", Integer.valueOf(edaDiff));
            // Sent as 1 when TimeFormatter.isFixTimeOut() is true and 0 otherwise.
            params.put("fix_time_out", Integer.valueOf(TimeFormatter.isFixTimeOut() ? 1 : 0));
            EventTracker.INSTANCE.trackEvent("map_driver_yaw_time_out_bt", params);
        }
    }
}
