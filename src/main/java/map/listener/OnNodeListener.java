/*
 * Single-method callback that delivers a Marker object through onNode.
 */
package map.listener;

import com.didi.common.map.model.Marker;

public interface OnNodeListener {
    void onNode(Marker marker);
}
