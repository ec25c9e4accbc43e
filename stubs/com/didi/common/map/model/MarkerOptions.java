/* Stand-in for the map SDK's older marker options (the renderer is not rebuilt). */
package com.didi.common.map.model;

public class MarkerOptions {
    private final MarkerOptions2 o = new MarkerOptions2();
    private boolean clockwise = true;
    private String tag;

    public MarkerOptions position(LatLng position) { o.position(position); return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { o.icon(icon); return this; }
    public MarkerOptions anchor(float u, float v) { o.anchor(u, v); return this; }
    public MarkerOptions zIndex(int zIndex) { o.zIndex(zIndex); return this; }
    public MarkerOptions visible(boolean visible) { o.visible(visible); return this; }
    public MarkerOptions clickable(boolean clickable) { o.clickable(clickable); return this; }
    public MarkerOptions draggable(boolean draggable) { o.draggable(draggable); return this; }
    public MarkerOptions clockwise(boolean clockwise) { this.clockwise = clockwise; return this; }
    public MarkerOptions tag(String tag) { this.tag = tag; return this; }
    public MarkerOptions rotateAngle(float angle) { o.rotation(angle); return this; }

    public MarkerOptions2 toOptions2() {
        return o;
    }
}
