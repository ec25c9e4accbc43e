/*
 * Accepts a latitude/longitude pair within ±90/±180 inclusive, except exactly (0, 0), which is
 * rejected.
 */
package driver.support;

public final class GeoUtils {

    public static boolean isValidCoordinate(double latitude, double longitude) {
        if (longitude == 0.0 && latitude == 0.0) {
            return false;
        }
        if (longitude > 180.0 || latitude > 90.0
                || longitude < -180.0 || latitude < -90.0) {
            return false;
        }
        return true;
    }

}
