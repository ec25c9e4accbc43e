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
