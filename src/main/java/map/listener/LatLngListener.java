/*
 * Single-method callback that delivers one LatLng value to its receiver.
 */
package map.listener;

import com.didi.common.map.model.LatLng;

public interface LatLngListener {
    void onLatLng(LatLng latLng);
}
