package geo;

import com.didi.common.map.model.LatLng;

/**
 * Distances between points of the map's own coordinate type.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /** Great circle distance in meters. */
    public static double distanceBetween(LatLng from, LatLng to) {
        return DistanceUtil.distanceMeters(
                new com.google.android.gms.maps.model.LatLng(from.latitude, from.longitude),
                new com.google.android.gms.maps.model.LatLng(to.latitude, to.longitude));
    }
}
