/*
 * Receives the dragged Marker at drag start, during dragging, and at drag end.
 */
package map.listener;

import com.didi.common.map.model.Marker;

public interface MarkerDragListener {
    void onDragStart(Marker marker);

    void onDrag(Marker marker);

    void onDragEnd(Marker marker);
}
