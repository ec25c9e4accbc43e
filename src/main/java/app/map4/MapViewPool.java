/*
 * Singleton that hands out map views. It reuses the one cached view when that view has no parent;
 * otherwise it builds a new view, initialises it with the resolved vendor and calls onCreate with
 * no saved state.
 */
package app.map4;

import android.content.Context;

import com.didi.common.map.MapConfig;
import com.didi.common.map.MapView;

public class MapViewPool {

    private MapView cachedView;

    public MapView obtainMapView(Context context, MapConfig config) {
        if (cachedView != null && cachedView.getParent() == null) {
            MapView view = cachedView;
            // Clearing the field hands the view to the caller, so the same view is not returned
            // twice.
            cachedView = null;
            return view;
        }
        MapView view = new MapView(context);
        view.init(MapVendorResolver.resolveVendor(context));
        view.onCreate(null);
        return view;
    }

    private MapViewPool() {}

    public static MapViewPool getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final MapViewPool instance = new MapViewPool();
    }
}
