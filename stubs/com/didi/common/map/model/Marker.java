/*
 * Stand-in for the map SDK's marker (the renderer is not rebuilt): its options, position, icon,
 * visibility and info window are kept as state on the map that added it.
 */
package com.didi.common.map.model;

import android.content.Context;

import com.didi.common.map.CommonMap;

public class Marker implements overlay.FenceOverlay {
    private static int nextId;

    private final CommonMap map;
    private final String id;
    private MarkerOptions2 options;
    private String tag;
    private String extraInfo;
    private Object object;
    private InfoWindow infoWindow;
    private boolean removed;

    public Marker(CommonMap map, MarkerOptions2 options) {
        this.map = map;
        this.options = options != null ? options : new MarkerOptions2();
        synchronized (Marker.class) {
            this.id = "marker" + (++nextId);
        }
    }

    public String getId() { return id; }
    public MarkerOptions2 getOptions() { return options; }
    public void setOptions(MarkerOptions2 options) { if (options != null) this.options = options; }
    public LatLng getPosition() { return options.position; }
    public void setPosition(LatLng position) { options.position = position; }
    public BitmapDescriptor getIcon() { return options.icon; }
    public void setIcon(Context context, BitmapDescriptor icon) { options.icon = icon; }
    public boolean isVisible() { return options.visible && !removed; }
    public void setVisible(boolean visible) { options.visible = visible; }
    public void setZIndex(int zIndex) { options.zIndex = zIndex; }
    public void setRotation(float rotation) { options.rotation = rotation; }
    public float getRotation() { return options.rotation; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public boolean isRemoved() { return removed; }

    /** The icon's size in pixels (0 by 0 without an icon), as the renderer draws it. */
    public Size getSize() {
        android.graphics.Bitmap bitmap = options.icon == null ? null : options.icon.getBitmap();
        return bitmap == null ? new Size(0, 0) : new Size(bitmap.getWidth(), bitmap.getHeight());
    }

    /** The stand-in draws single markers: no marker is grouped with a second one. */
    public boolean hasSecondMarker() { return false; }

    public Group getMarkerGroup() { return new Group(null); }

    public static final class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final class Group {
        private final Marker second;

        Group(Marker second) { this.second = second; }

        public Marker getSecondMarker() { return second; }
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void markRemoved() {
        removed = true;
        infoWindow = null;
    }

    public InfoWindow buildInfoWindow(CommonMap map, Context context) {
        infoWindow = new InfoWindow(this);
        return infoWindow;
    }

    public InfoWindow getInfoWindow() { return infoWindow; }

    public void hideInfoWindow() {
        if (infoWindow != null) infoWindow.setVisible(false);
    }

    public void removeInfoWindow() {
        infoWindow = null;
    }
}
