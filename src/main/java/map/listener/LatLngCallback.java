/*
 * Callback handed the new LatLng each time a watched coordinate changes.
 */
package map.listener;

import com.didi.common.map.model.LatLng;

public interface LatLngCallback {
    void onLatLngChanged(LatLng latLng);
}
