package com.didi.map.streetview;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * What a street view picture is asked for with: the route to the pickup point, the driver's
 * location, the picture's size and its offset, the horizontal view angle (degrees) a panorama
 * may stray from the route by, and the oldest month ("yyyy-MM") its picture may be from.
 */
public class StreetViewOptions {
    public List<LatLng> route;
    private LatLng location;
    private MapStreetViewSize viewSize;
    private MapStreetViewSize offset;
    private int horizontalShowView;
    private String streetViewYear;

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public MapStreetViewSize getViewSize() {
        return viewSize;
    }

    public void setViewSize(MapStreetViewSize viewSize) {
        this.viewSize = viewSize;
    }

    public MapStreetViewSize getOffset() {
        return offset;
    }

    public void setOffset(MapStreetViewSize offset) {
        this.offset = offset;
    }

    public int getHorizontalShowView() {
        return horizontalShowView;
    }

    public void setHorizontalShowView(int horizontalShowView) {
        this.horizontalShowView = horizontalShowView;
    }

    public String getStreetViewYear() {
        return streetViewYear;
    }

    public void setStreetViewYear(String streetViewYear) {
        this.streetViewYear = streetViewYear;
    }
}
