/* Stand-in for the map SDK's line options (the renderer is not rebuilt). */
package com.didi.common.map.model;

import java.util.ArrayList;
import java.util.List;

public class LineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color;
    float width;
    int zIndex;
    boolean visible = true;

    public LineOptions setColor(int color) { this.color = color; return this; }
    public LineOptions color(int color) { return setColor(color); }
    public LineOptions width(float width) { this.width = width; return this; }
    public LineOptions width(int width) { return width((float) width); }
    public LineOptions width(double width) { return width((float) width); }
    public int getZIndex() { return zIndex; }
    /* Options that only the renderer reads, set under the names the route line calls. */
    public LineOptions a(boolean flag) { return this; }
    public LineOptions H(int value) { return this; }
    public LineOptions I(int value) { return this; }
    public LineOptions J(int value) { return this; }
    public LineOptions points(List<LatLng> points) { this.points.addAll(points); return this; }
    public LineOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public LineOptions visible(boolean visible) { this.visible = visible; return this; }
    public boolean isVisible() { return visible; }
    public void setWidth(float width) { this.width = width; }
    public LineOptions add(LatLng point) { points.add(point); return this; }
    public LineOptions add(List<LatLng> points) { this.points.addAll(points); return this; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public List<LatLng> getPoints() { return points; }
}
