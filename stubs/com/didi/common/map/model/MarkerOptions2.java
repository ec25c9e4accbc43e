/* Stand-in for the map SDK's marker options (the renderer is not rebuilt). */
package com.didi.common.map.model;

public class MarkerOptions2 {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    int zIndex;
    boolean visible = true;
    boolean clickable = true;
    boolean draggable;
    boolean flat;
    float rotation;
    String tag;

    public MarkerOptions2 position(LatLng position) { this.position = position; return this; }
    public MarkerOptions2 icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions2 anchor(float u, float v) { this.anchorU = u; this.anchorV = v; return this; }
    public MarkerOptions2 zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public MarkerOptions2 visible(boolean visible) { this.visible = visible; return this; }
    public MarkerOptions2 clickable(boolean clickable) { this.clickable = clickable; return this; }
    public MarkerOptions2 draggable(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerOptions2 flat(boolean flat) { this.flat = flat; return this; }
    public MarkerOptions2 rotation(float rotation) { this.rotation = rotation; return this; }
    public MarkerOptions2 tag(String tag) { this.tag = tag; return this; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
    public int getZIndex() { return zIndex; }
    public float getRotation() { return rotation; }
}
