/*
 * Callback carrying the CameraPosition2 reported when a selection is made.
 */
package map.listener;

import com.didi.common.map.model.CameraPosition2;

public interface OnModelSelectedListener {
    void onSelected(CameraPosition2 cameraPosition2);
}
