// Stand-in for the navigation engine's (libc) Mercator helper: degrees to spherical Mercator
// metres ({x, y}) and back. The engine itself is not rebuilt.
package com.map.sdk.nav.libc.common;

public final class MercatorUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    private MercatorUtil() {
    }

    public static double[] latLng2Mercator(double longitude, double latitude) {
        double x = Math.toRadians(longitude) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * EARTH_RADIUS;
        return new double[]{x, y};
    }

    /** Mercator metres back to {latitude, longitude} in degrees. */
    public static double[] mercator2LatLng(double x, double y) {
        double longitude = Math.toDegrees(x / EARTH_RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new double[]{latitude, longitude};
    }
}
