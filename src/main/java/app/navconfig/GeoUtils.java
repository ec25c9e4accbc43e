/*
 * Spherical geometry helpers over latitude/longitude points: initial bearing, great-circle
 * distance in meters, and summed lengths along a point list. Both summing methods build on
 * distance, so an invalid or null point adds 0 to a total instead of failing.
 */
package app.navconfig;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.util.DLog;

import java.util.List;

public class GeoUtils {
    private static final String TAG = "LocatorAnimationV2";

    /**
     * Returns the initial great-circle heading from s to e in degrees clockwise from north, from 0
     * up to but not including 360. Example: from (0,0) to (0,1), x is 0 and y is positive, so
     * atan2 gives 90. Adding 360 before the modulo turns negative angles such as -90 into 270.
     */
    public static float bearing(LatLng s, LatLng e) {
        double lat1 = Math.toRadians(s.latitude);
        double lon1 = Math.toRadians(s.longitude);
        double lat2 = Math.toRadians(e.latitude);
        double lon2 = Math.toRadians(e.longitude);
        double sinDLon = Math.sin(lon2 - lon1);
        double cosDLon = Math.cos(lon2 - lon1);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * cosDLon;
        double y = sinDLon * Math.cos(lat2);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0);
    }


    /**
     * Haversine formula on a sphere of radius 6371000 m; returns 0 when either point is null or
     * out of range. Example: (0,0) to (0,1) is a central angle of one degree, about 0.01745 rad,
     * or roughly 111195 m.
     */
    public static float distance(final LatLng s, final LatLng e) {
        if (!isValidLatLng(s) || !isValidLatLng(e)) {
            return 0;
        }
        double EARTH_RADIUS = 6371000.0;
        double lat1 = Math.toRadians(s.latitude);
        double lon1 = Math.toRadians(s.longitude);
        double lat2 = Math.toRadians(e.latitude);
        double lon2 = Math.toRadians(e.longitude);
        double num1 = Math.sin((lat2 - lat1) / 2.0D);
        double num2 = Math.sin((lon2 - lon1) / 2.0D);
        double res = 2.0D * Math.atan2(Math.sqrt(num1 * num1 + num2 * num2 * Math.cos(lat1) * Math.cos(lat2)),
                Math.sqrt(1.0D - (num1 * num1 + num2 * num2 * Math.cos(lat1) * Math.cos(lat2))));
        return (float) (EARTH_RADIUS * res);
    }

    /**
     * Sums segment lengths from index s to e. e must be below size and s below size - 1, so the
     * last point may be the end point; s >= e returns 0.
     */
    public static float partialDistance(List<LatLng> points, int s, int e) {
        if (points == null || points.isEmpty()
                || e < 0 || e >= points.size()
                || s < 0 || s >= points.size() - 1
                || s >= e) {
            return 0;
        }

        float result = 0;
        try {
            while (s < e) {
                LatLng ts = points.get(s);
                // The pre-increment moves s to the segment's end, so each pass measures s to s+1.
                // For s=1 and e=3 it sums segments 1-2 and 2-3 and then stops.
                LatLng te = points.get(++s);
                result += distance(ts, te);
            }
        } catch (Throwable exp) {
            DLog.d(TAG, "calculateOnRouteDis.exp = " + exp);
            return 0;
        }
        return result;
    }


    public static float pathLength(List<LatLng> path) {
        float res = 0;
        LatLng last = null;
        // The first point only seeds last, so an empty or one-point path yields 0.
        for (LatLng p : path) {
            if (last == null) {
                last = p;
                continue;
            }
            res += distance(last, p);
            last = p;
        }
        return res;
    }

    public static boolean isValidLatLng(LatLng latLng) {
        if (latLng == null) {
            return false;
        }
        return !(latLng.latitude < -90 || latLng.latitude > 90 || latLng.longitude < -180 || latLng.longitude > 180);
    }
}
