/* Stand-in for the map SDK's polygon options (the renderer is not rebuilt). */
package com.didi.common.map.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int fillColor;
    int zIndex;
    boolean visible = true;
    int strokeColor;
    float strokeWidth;

    public PolygonOptions points(List<LatLng> points) { this.points.addAll(points); return this; }
    public PolygonOptions add(LatLng point) { points.add(point); return this; }
    public PolygonOptions addAll(Iterable<LatLng> points) { for (LatLng point : points) this.points.add(point); return this; }
    public PolygonOptions visible(boolean visible) { this.visible = visible; return this; }
    public PolygonOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public PolygonOptions fillColor(int color) { this.fillColor = color; return this; }
    public PolygonOptions strokeColor(int color) { this.strokeColor = color; return this; }
    public PolygonOptions strokeWidth(float width) { this.strokeWidth = width; return this; }
    public PolygonOptions strokeWidth(int width) { return strokeWidth((float) width); }
    public PolygonOptions setPoints(List<LatLng> points) { this.points.clear(); this.points.addAll(points); return this; }
    public PolygonOptions setFillColor(int color) { return fillColor(color); }
    public PolygonOptions setStrokeColor(int color) { return strokeColor(color); }
    public PolygonOptions setStrokeWidth(int width) { return strokeWidth(width); }
    public PolygonOptions setZIndex(int zIndex) { return zIndex(zIndex); }
    public PolygonOptions setVisible(boolean visible) { return visible(visible); }
    public List<LatLng> getPoints() { return points; }
    public int getFillColor() { return fillColor; }
    public boolean isVisible() { return visible; }
}
