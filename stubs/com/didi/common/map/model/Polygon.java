/* Stand-in for the map SDK's polygon (the renderer is not rebuilt): its options and visibility. */
package com.didi.common.map.model;

public class Polygon implements overlay.FenceOverlay {
    private PolygonOptions options;
    private boolean visible = true;

    public Polygon(PolygonOptions options) {
        this.options = options != null ? options : new PolygonOptions();
        this.visible = this.options.visible;
    }

    public PolygonOptions getOptions() { return options; }
    public void setOptions(PolygonOptions options) { if (options != null) this.options = options; }
    public boolean isVisible() { return visible; }
    public void setFillColor(int color) { options.fillColor(color); }
    public void setVisible(boolean visible) { this.visible = visible; }
}
