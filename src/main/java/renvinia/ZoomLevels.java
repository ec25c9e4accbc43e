/*
 * Picks the camera zoom by map vendor. The vendor being checked for gets 19.75, or 18.25 as the
 * fallback. A null map or any other vendor gets TimeFormatter's default zoom, or 15 as the
 * fallback.
 */
package renvinia;

import app.navconfig.TimeFormatter;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;

public class ZoomLevels {

    public static double getCarZoom(CommonMap map) {
        if (map == null || map.getMapVendor() != MapVendor.DIDI) {
            return TimeFormatter.getDefaultZoom();
        }

        return 19.75;
    }

    public static double getCarZoomFallback(CommonMap map) {
        if (map == null || map.getMapVendor() != MapVendor.DIDI) {
            return 15;
        }

        return 18.25;
    }
}
