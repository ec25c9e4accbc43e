/*
 * Wraps one map marker together with the options it was made from, an id taken from a shared
 * counter, and an index. BubbleManager2 attaches the marker after creating it and uses the id as
 * its lookup key.
 */
package app.navi.overlay;

import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;

import java.util.concurrent.atomic.AtomicLong;

public class NaviBubble {

    /**
     * Shared by every instance; incrementAndGet keeps ids distinct across threads, and the first
     * id given out is 2.
     */
    private static AtomicLong bubbleGenerator = new AtomicLong(1L);

    private Long id;

    private MarkerOptions2 options;

    private Marker marker;

    private int index;

    public NaviBubble(MarkerOptions2 options) {
        this.options = options;
        id = bubbleGenerator.incrementAndGet();
    }

    /**
     * Does nothing until a marker has been attached.
     */
    public void setVisible(boolean visible) {
        if (marker != null) marker.setVisible(visible);
    }

    public Long getId() {
        return id;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

}
