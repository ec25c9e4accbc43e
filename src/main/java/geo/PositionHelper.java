package geo;

import com.didi.common.map.model.LatLng;

/**
 * Positions placed for the best view around the car.
 */
public final class PositionHelper {

    private PositionHelper() {
    }

    /**
     * The point mirrored through the centre: as far from it as the given point, on the other side.
     * A view fitted over both keeps the centre (the car) in its middle.
     */
    public static LatLng adjust(LatLng point, LatLng center) {
        if (point == null || center == null) {
            return point;
        }
        return new LatLng(2 * center.latitude - point.latitude, 2 * center.longitude - point.longitude);
    }
}
