/* Stand-in for the map SDK's polyline (the renderer is not rebuilt): its options and visibility. */
package com.didi.common.map.model;

public class Polyline implements overlay.FenceOverlay {
    private final LineOptions options;
    private boolean visible = true;

    public Polyline(LineOptions options) {
        this.options = options != null ? options : new LineOptions();
        this.visible = this.options.visible;
    }

    public LineOptions getOptions() { return options; }
    public boolean isVisible() { return visible; }
    public void setColor(int color) { options.setColor(color); }
    public void setVisible(boolean visible) { this.visible = visible; }
}
