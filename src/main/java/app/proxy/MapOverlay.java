/*
 * Declares map calls that take a FragmentActivity, a boolean-and-three-int configuration and an
 * int mode, plus MarkerInfo, the value object handed to showInfo.
 */
package app.proxy;

import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.model.LatLng;

public interface MapOverlay {
    void showMarker(FragmentActivity activity, LatLng latLng, String apiKey, String mapType);
    void configure(boolean tileMode, int minZoom, int maxZoom, int zoomStep);

    void showInfo(FragmentActivity activity, MarkerInfo info);
    void dismiss(FragmentActivity activity);

    void setMode(int mode);

    /**
     * All fields are final and set once in the constructor, whose argument order is latitude,
     * longitude, title, zoom, url.
     */
    class MarkerInfo {
        public final double latitude;
        public final double longitude;
        public final String title;
        public final int zoom;
        public final String url;

        public MarkerInfo(double latitude, double longitude, String title, int zoom, String url) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.title = title;
            this.zoom = zoom;
            this.url = url;
        }
    }
}
