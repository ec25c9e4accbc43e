/*
 * Single-method callback that delivers a Polygon object through onSegment.
 */
package map.listener;

import com.didi.common.map.model.Polygon;

public interface OnSegmentListener {
    void onSegment(Polygon polygon);
}
