package geo;

class GeoMath {

    /**
     * @param r Haversine of the central angle "theta".
     * @return Central angle between two points on a sphere.
     */
    static double centralAngle(double r) {
        // Input must lie in [0, 1]; a value slightly above 1 from rounding makes asin return NaN.
        // Example: r = 1 gives pi, the antipodal angle.
        return 2 * Math.asin(Math.sqrt(r));
    }

    /**
     * @param theta Any angle in radians.
     * @return Haversine of the angle.
     */
    static double haversine(double theta) {
        // Computed as sin squared of half the angle, equal to (1 - cos theta) / 2 but without the
        // cancellation that form suffers for small angles.
        final double sin = Math.sin(theta * 0.5);
        return sin * sin;
    }

    /**
     * @param lat1 Latitude of the first point.
     * @param lat2 Latitude of the second point.
     * @param deltaLng Difference in longitude between the two points.
     * @return The Haversine formula.
     */
    static double haversineFormula(double lat1, double lat2, double deltaLng) {
        // All arguments are in radians. The result is the haversine of the central angle, so it
        // feeds centralAngle directly.
        return haversine(lat1 - lat2) + haversine(deltaLng) * Math.cos(lat1) * Math.cos(lat2);
    }
}
