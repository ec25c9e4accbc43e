/*
 * Converts navigation and location-SDK fixes into GeoLocation objects and checks coordinates. A
 * point is valid when its latitude is within ±90 and its longitude within ±180, and it is not (0,
 * 0). isLocationJump compares two points by the distance between them in metres.
 */
package app.navigation3;

import com.didi.common.map.model.GeoLocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

public class LocationUtils {
    /**
     * The argument and its inner point must be non-null, or a NullPointerException is thrown. The
     * provider is fixed to "match", and localTime records when the conversion ran.
     */
    public static GeoLocation toLocation(RouteGuidanceGPSPoint routeGuidanceGPSPoint) {
        GeoLocation geoLocation = new GeoLocation();
        geoLocation.latitude = ((double) routeGuidanceGPSPoint.point.getLatitudeE6()) / 1000000.0d;
        geoLocation.longitude = ((double) routeGuidanceGPSPoint.point.getLongitudeE6()) / 1000000.0d;
        geoLocation.accuracy = routeGuidanceGPSPoint.accuracy;
        geoLocation.bearing = routeGuidanceGPSPoint.heading;
        geoLocation.speed = routeGuidanceGPSPoint.velocity;
        geoLocation.time = routeGuidanceGPSPoint.timestamp;
        geoLocation.provider = "match";
        geoLocation.source = routeGuidanceGPSPoint.source;
        geoLocation.localTime = System.currentTimeMillis();
        geoLocation.phoneTimeSec = routeGuidanceGPSPoint.phoneTimeSec;
        return geoLocation;
    }

    public static GeoLocation fromDidiLocation(DIDILocation location) {
        if (location == null) {
            return null;
        }
        GeoLocation geoLocation = new GeoLocation();
        geoLocation.provider = location.getProvider();
        geoLocation.time = location.getTime();
        // Accuracy is truncated to an int, so 4.8 becomes 4.
        geoLocation.accuracy = (int) location.getAccuracy();
        geoLocation.bearing = location.getBearing();
        geoLocation.altitude = location.getAltitude();
        geoLocation.latitude = location.getLatitude();
        geoLocation.longitude = location.getLongitude();
        geoLocation.speed = location.getSpeed();
        // Local time in milliseconds becomes whole seconds, so 1500 becomes 1.
        geoLocation.phoneTimeSec = location.getLocalTime() / 1000;
        return geoLocation;
    }

    public static boolean isLocationJump(GeoLocation geoLocation, GeoLocation geoLocation2) {
        if (!isValidLocation(geoLocation) || !isValidLocation(geoLocation2)) {
            // When either point is invalid, the result is whether the second point is valid: an
            // invalid first point with a valid second point counts as a jump, and an invalid
            // second point never does.
            return isValidLocation(geoLocation2);
        }
        // Distance in metres; above 2.0 counts as a jump.
        return distanceBetween(geoLocation, geoLocation2) > 2.0d;
    }

    public static boolean isNearlyEqual(double value, double other) {
        // The tolerance is 1e-6 degrees, so a difference of 0.0000005 counts as equal.
        return Math.abs(value - other) < 1.0E-6d;
    }

    public static double distanceBetween(GeoLocation geoLocation, GeoLocation geoLocation2) {
        // If either side is null, the distance is 0, which isLocationJump treats as no jump.
        if (geoLocation == null || geoLocation2 == null) {
            return 0.0d;
        }
        return DIDILocation.getDistance(geoLocation.longitude, geoLocation.latitude, geoLocation2.longitude, geoLocation2.latitude);
    }

    public static boolean isValidCoordinate(double lat, double lng) {
        // A point at (0, 0), within isNearlyEqual's tolerance, is treated as an unset fix.
        if (isNearlyEqual(lat, 0.0d) && isNearlyEqual(lng, 0.0d)) {
            return false;
        }
        if (!(lng > 180.0d) && !(lat > 90.0d) && !(lng < -180.0d) && !(lat < -90.0d)) {
            return true;
        }
        return false;
    }

    public static boolean isValidLocation(GeoLocation geoLocation) {
        if (geoLocation == null || !isValidCoordinate(geoLocation.latitude, geoLocation.longitude)) {
            return false;
        }
        return true;
    }
}
