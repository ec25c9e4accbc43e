/* Stand-in for the map SDK's older camera update factory (the renderer is not rebuilt). */
package com.didi.common.map.model;

import java.util.List;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(List<LatLng> points, int left, int right, int top, int bottom) {
        return CameraUpdateFactory2.newLatLngBoundsRect(points, left, right, top, bottom);
    }
}
