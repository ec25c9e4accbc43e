/*
 * Spherical helpers over d_2 points and validity checks for points and DIDILocation fixes.
 * routeDistance sums distance over consecutive points; distance, bearing and destination gate on
 * isValidLatLng, which accepts (0, 0), whereas isValidCoordinate rejects it.
 */
package app.util;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DLog;
import com.didichuxing.bigdata.dp.locsdk.d_2;

import java.util.List;

public class GeoUtil {

    // Haversine distance in metres; the point's b is latitude, a is longitude.
    public static double distance(d_2 from, d_2 to) {
        // Invalid or null endpoints give 0, the same result as two identical points.
        if (!isValidLatLng(from) || !isValidLatLng(to)) {
            return 0;
        }
        double latA = Math.toRadians(from.b);
        double lngA = Math.toRadians(from.a);
        double latB = Math.toRadians(to.b);
        double lngB = Math.toRadians(to.a);
        double halfDLat = (latB - latA) / 2.0;
        double sinSqHalfDLat = Math.sin(halfDLat) * Math.sin(halfDLat);
        double cosLatProduct = Math.cos(latA) * Math.cos(latB);
        double halfDLng = (lngB - lngA) / 2.0;
        // h is the haversine of the central angle. Example: points one degree of latitude apart on
        // one meridian give h ≈ 7.615e-5, angle ≈ 0.017453 rad, about 111,195 m.
        double h = sinSqHalfDLat + cosLatProduct * Math.sin(halfDLng) * Math.sin(halfDLng);
        // mean Earth radius in metres
        return Math.atan2(Math.sqrt(h), Math.sqrt(1.0 - h)) * 2.0 * 6.371E06;
    }

    
    public static double routeDistance(List<d_2> route, int i, int j) {
        // i must lie in [0, size-2] and j in [0, size-1] with i < j, so the last point may be the
        // end point.
        if (route == null || route.isEmpty() || j < 0 || j >= route.size()
                || i < 0 || i >= route.size() - 1 || i >= j) {
            return 0;
        }
        double total = 0.0;
        try {
            // Example: with four points, i = 1 and j = 3 sums the legs 1 to 2 and 2 to 3; any
            // failure discards the partial sum.
            for (int k = i; k < j; k++) {
                total += distance(route.get(k), route.get(k + 1));
            }
        } catch (Throwable e) {
            DLog.d("calculateOnRouteDis.exp = " + e);
            total = 0;
        }
        return total;
    }

    
    public static double bearing(d_2 from, d_2 to) {
        if (!isValidLatLng(from) || !isValidLatLng(to)) {
            return 0;
        }
        double latA = Math.toRadians(from.b);
        double lngA = Math.toRadians(from.a);
        double latB = Math.toRadians(to.b);
        double lngB = Math.toRadians(to.a);
        double dLng = lngB - lngA;

        double x = Math.sin(dLng) * Math.cos(latB);
        double y = Math.cos(latA) * Math.sin(latB)
                - Math.sin(latA) * Math.cos(latB) * Math.cos(dLng);
        // Initial bearing in degrees clockwise from north: from (lng 0, lat 0) to (lng 1, lat 0),
        // x > 0 and y = 0, giving 90, due east.
        double angle = Math.toDegrees(Math.atan2(x, y));
        // atan2 can yield exactly 180, which wrapping maps to -180, so results lie in [-180, 180).
        return MathUtil2.wrapInRange(angle, -180.0, 180.0);
    }

    
    public static d_2 destination(d_2 origin, double distance, double angle) {
        if (!isValidLatLng(origin)) {
            return null;
        }
        // angular distance on a sphere with radius 6371009 m
        double angDist = distance / 6.371009E06;
        // angle is a bearing in degrees clockwise from north, so 0 moves due north with dLng = 0;
        // the radius differs from the one distance() uses, so round trips differ slightly.
        double angRad = Math.toRadians(angle);
        double latRad = Math.toRadians(origin.b);
        double lngRad = Math.toRadians(origin.a);

        double cosDist = Math.cos(angDist);
        double sinDist = Math.sin(angDist);
        double sinLat = Math.sin(latRad);
        double sinDistCosLat = sinDist * Math.cos(latRad);
        double sinDestLat = cosDist * sinLat + Math.cos(angRad) * sinDistCosLat;
        double dLng = Math.atan2(sinDistCosLat * Math.sin(angRad), cosDist - sinLat * sinDestLat);
        // Longitude is passed first, latitude second; the longitude is not wrapped, so crossing
        // the antimeridian can give a value beyond 180 that isValidLatLng rejects.
        return new d_2(
                Math.toDegrees(lngRad + dLng),
                Math.toDegrees(Math.asin(sinDestLat)), "");
    }

    
    public static boolean isValidLatLng(d_2 point) {
        if (point == null) {
            return false;
        }
        // Bounds are inclusive; NaN coordinates pass, since every comparison with NaN is false.
        if (point.b < -90.0 || point.b > 90.0) {
            return false;
        }
        return !(point.a < -180.0) && !(point.a > 180.0);
    }

    
    public static boolean hasMoved(DIDILocation previousLocation, DIDILocation currentLocation) {
        // A valid current fix after an invalid or missing previous one counts as movement; an
        // invalid current fix never does.
        if (hasValidLocation(previousLocation) && hasValidLocation(currentLocation)) {
            return previousLocation.h(currentLocation) > 2.0;
        } else if (hasValidLocation(currentLocation)) {
            return true;
        }
        return false;
    }

    
    public static boolean isValidCoordinate(double latitude, double longitude) {
        // (0, 0) is rejected within isEqual's 1e-6 tolerance: latitude 0.0000005 with longitude 0
        // is invalid, latitude 0.00001 is valid.
        boolean invalid = (MathUtil2.isEqual(latitude, 0.0) && MathUtil2.isEqual(longitude, 0.0))
                || longitude > 180.0
                || latitude > 90.0
                || longitude < -180.0
                || latitude < -90.0;
        return !invalid;
    }

    public static boolean hasValidLocation(DIDILocation location) {
        return location != null && isValidCoordinate(location.q(), location.s());
    }
}
