/*
 * Puts bubble markers on a CommonMap and tracks them by generated id. addBubble creates the marker
 * and records the bubble only if a marker came back, and removeBubble uses that id to drop both
 * the record and the marker.
 */
package app.navi.overlay;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;

import java.util.HashMap;
import java.util.Map;

public class BubbleManager2 {

    private final CommonMap map;

    private final Map<Long, NaviBubble> bubbles = new HashMap<>();

    public BubbleManager2(CommonMap map) {
        this.map = map;
    }

    /**
     * Returns null when there is no map or the map returned no marker; in those cases nothing is
     * recorded, so the caller has no id to remove later.
     */
    public NaviBubble addBubble(int index, MarkerOptions2 options) {
        if (map == null) return null;
        NaviBubble bubble = new NaviBubble(options);
        Marker marker = map.addMarker(options);
        bubble.setMarker(marker);
        bubble.setIndex(index);
        if (marker != null) {
            bubbles.put(bubble.getId(), bubble);
            return bubble;
        } else {
            return null;
        }
    }

    /**
     * An id that is not recorded, or was already removed, does nothing.
     */
    public void removeBubble(long bubbleId) {
        NaviBubble bubble = bubbles.remove(bubbleId);
        if (bubble != null) {
            Marker marker = bubble.getMarker();
            map.removeMarker(marker);
        }
    }

}
