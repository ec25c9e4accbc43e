/* Stand-in for the map SDK's route line style (the renderer is not rebuilt). */
package com.didi.common.map.model;

public class MapLineOptions {
    private int color;
    private float width;
    private int lineStyle;

    public MapLineOptions() {
    }

    public MapLineOptions(int color, float width, int lineStyle) {
        this.color = color;
        this.width = width;
        this.lineStyle = lineStyle;
    }

    public int getColor() { return color; }
    public float getWidth() { return width; }
    public int getLineStyle() { return lineStyle; }
}
