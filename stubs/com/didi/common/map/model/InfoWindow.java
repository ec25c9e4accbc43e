/* Stand-in for the map SDK's marker info window (the renderer is not rebuilt): its view and place. */
package com.didi.common.map.model;

import android.view.View;

import map.listener.OnNodeListener;

public class InfoWindow {

    public enum Position { TOP, BOTTOM, LEFT, RIGHT, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    public static class Options {
        boolean enabled = true;
        float offsetX = 0.5f;
        float offsetY = 1f;
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public void setOffset(float x, float y) { offsetX = x; offsetY = y; }
    }

    private final Marker marker;
    private final Options options = new Options();
    private View contentView;
    private Position position = Position.TOP;
    private boolean visible = true;
    private OnNodeListener clickListener;

    InfoWindow(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() { return marker; }
    public Options getOptions() { return options; }
    public View getContentView() { return contentView; }
    public void setContentView(View view) { this.contentView = view; }
    public Position getPosition() { return position; }
    public void setPosition(Position position) { this.position = position; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setOnClickListener(OnNodeListener listener) { this.clickListener = listener; }

    /** A tap on the window: its listener gets the marker. */
    public void performClick() {
        if (clickListener != null) clickListener.onNode(marker);
    }
}
