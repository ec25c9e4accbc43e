/* Stand-in for the map SDK's line options (the renderer is not rebuilt). */
package com.didi.common.map.model;

import java.util.ArrayList;
import java.util.List;

public class LineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color;
    float width;

    public LineOptions setColor(int color) { this.color = color; return this; }
    public LineOptions color(int color) { return setColor(color); }
    public LineOptions width(float width) { this.width = width; return this; }
    public void setWidth(float width) { this.width = width; }
    public LineOptions add(LatLng point) { points.add(point); return this; }
    public LineOptions add(List<LatLng> points) { this.points.addAll(points); return this; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public List<LatLng> getPoints() { return points; }
}
