/*
 * Shows a start or an end marker on a map through one shared static slot, so showing either one
 * removes the marker shown before it. clearMarkers removes whatever markers are held. All map work
 * runs inside catch-all blocks, and nothing is drawn while the static enabled flag is false.
 */
package app.core.config;

import com.didi.common.map.DidiMap2;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;

public class MapMarkerHelper {

    private static Marker currentMarker;

    private static Marker secondMarker;

    /**
     * Both show methods check this gate first; while it is false they return before touching the
     * map or the held marker.
     */
    private static boolean enabled = false;


    public static void showStartMarker(DidiMap2 map, LatLng latLng) {
        if (!enabled) {
            return;
        }
        if (map == null || latLng == null) return;

        try {
            // Clear previous marker
            if (currentMarker != null) {
                currentMarker.remove();
                currentMarker = null;
            }

            currentMarker = createMarker(map, latLng, 2131231671);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Show End Marker
     */
    public static void showEndMarker(DidiMap2 map, LatLng latLng) {
        if (!enabled) {
            return;
        }
        if (map == null || latLng == null) return;

        try {
            // Clear previous marker
            if (currentMarker != null) {
                currentMarker.remove();
                currentMarker = null;
            }

            currentMarker = createMarker(map, latLng, 2131231672);

        } catch (Throwable ignored) {
        }
    }

    private static Marker createMarker(DidiMap2 map, LatLng latLng, int resId) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(map.getContext(), resId);

        MarkerOptions2 options = new MarkerOptions2()
                .position(latLng)
                .icon(descriptor);

        // A centered anchor puts the middle of the icon on the coordinate, and z-index 500 draws
        // it above overlays with a lower index.
        options.anchor(0.5f, 0.5f);
        options.zIndex(500);

        return map.addMarker(options);
    }


    /**
     * Clear all markers
     */
    public static void clearMarkers() {
        try {
            if (currentMarker != null) {
                currentMarker.remove();
                currentMarker = null;
            }
            if (secondMarker != null) {
                secondMarker.remove();
                secondMarker = null;
            }
        } catch (Throwable ignored) {
        }
    }
}
