/* Stand-in for the map SDK's polyline (the renderer is not rebuilt): its options, points, colour spans, erased part and visibility. */
package com.didi.common.map.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline implements overlay.FenceOverlay {
    private final LineOptions options;
    private boolean visible = true;
    private final List<w_2> colors = new ArrayList<>();
    private int eraseIndex = -1;

    public Polyline(LineOptions options) {
        this.options = options != null ? options : new LineOptions();
        this.visible = this.options.visible;
    }

    public LineOptions getOptions() { return options; }
    public boolean isVisible() { return visible; }
    public void setColor(int color) { options.setColor(color); }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setWidth(float width) { options.setWidth(width); }
    public void setZIndex(int zIndex) { options.zIndex(zIndex); }
    public List<LatLng> getPoints() { return options.getPoints(); }

    public void setPoints(List<LatLng> points) {
        options.points.clear();
        options.points.addAll(points);
    }

    /** The line's colours as spans along it, in point-index units from its start. */
    public void setColors(List<w_2> spans) {
        colors.clear();
        colors.addAll(spans);
    }

    public List<w_2> getColors() { return colors; }

    /** The line is erased up to this point index (-1: nothing erased). */
    public void setEraseIndex(int index) { eraseIndex = index; }

    public int getEraseIndex() { return eraseIndex; }
}
