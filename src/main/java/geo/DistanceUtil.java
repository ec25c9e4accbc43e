package geo;

import com.google.android.gms.maps.model.LatLng;

/**
 * Great-circle distances on a spherical Earth model, from map LatLng values given in degrees.
 */
public class DistanceUtil {

    /**
     * Converts degrees to radians first; the result is an angle in radians, not a length.
     */
    static double angularDistance(LatLng from, LatLng to) {
        return angularDistanceRad(
                Math.toRadians(from.latitude),
                Math.toRadians(from.longitude),
                Math.toRadians(to.latitude),
                Math.toRadians(to.longitude)
        );
    }

    /**
     * Multiplies the angle by the mean radius. Example: one degree of arc, about 0.017453 rad,
     * gives roughly 111,195 meters.
     */
    public static double distanceMeters(LatLng from, LatLng to) {
        // mean Earth radius in meters
        return angularDistance(from, to) * 6.371009E06;
    }

    /**
     * @param fromLat Latitude of the first point.
     * @param fromLng Longitude of the first point.
     * @param toLat Latitude of the second point.
     * @param toLng Longitude of the second point.
     * @return Great circle distance between the two points.
     */
    private static double angularDistanceRad(double fromLat, double fromLng, double toLat,
            double toLng) {
        // The sign of the difference does not matter because haversine is an even function.
        final double dLng = fromLng - toLng;
        return GeoMath.centralAngle(GeoMath.haversineFormula(fromLat, toLat, dLng));
    }

}
