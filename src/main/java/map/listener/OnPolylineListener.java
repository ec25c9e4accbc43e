/*
 * Single-method callback that delivers a Polyline object to its receiver.
 */
package map.listener;

import com.didi.common.map.model.Polyline;

public interface OnPolylineListener {
    void onPolyline(Polyline polyline);
}
