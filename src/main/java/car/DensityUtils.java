package car;

import com.didi.common.map.CommonMap;

/** Creates the car overlay of a map. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static CarOverlay createCarOverlay(CommonMap map) {
        return new CarOverlay(map);
    }
}
