/*
 * Stand-in for the map SDK's best-view helper (the renderer is not rebuilt): moves the map's camera
 * to a point, with the zoom given (a negative zoom keeps the current one) and the padding set first.
 */
package com.didi.common.map;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.CameraUpdateFactory2;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.LatLng;

public final class MapBestViewUtil {
    private MapBestViewUtil() {
    }

    /** onDone, when given, runs once the camera has moved. */
    public static void moveCamera(CommonMap map, boolean animate, float zoom, LatLng target,
                                  EdgePadding padding, Runnable onDone) {
        if (map == null || target == null) {
            return;
        }
        if (padding != null) {
            map.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        CameraUpdate update = zoom < 0 ? CameraUpdateFactory2.newLatLng(target)
                : CameraUpdateFactory2.newLatLngZoom(target, zoom);
        if (animate) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
        if (onDone != null) {
            onDone.run();
        }
    }
}
