package car;

import com.didi.common.map.CommonMap;

import navimap.NaviMapController;

/** Creates the car overlay of a map, or the navigation map around it. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static CarOverlay createCarOverlay(CommonMap map) {
        return new CarOverlay(map);
    }

    /** The navigation map over map; the flag is the caller's and changes nothing here. */
    public static NaviMapController createNaviMap(CommonMap map, boolean navigating) {
        return new NaviMapController(map);
    }
}
