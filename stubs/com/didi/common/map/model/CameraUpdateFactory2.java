/* Stand-in for the map SDK's camera update factory (the renderer is not rebuilt). */
package com.didi.common.map.model;

import java.util.ArrayList;
import java.util.List;

public final class CameraUpdateFactory2 {
    private CameraUpdateFactory2() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition2 position) {
        CameraUpdate update = new CameraUpdate();
        update.getParams().target = position.target;
        update.getParams().zoom = position.zoom;
        update.getParams().tilt = position.tilt;
        update.getParams().bearing = position.bearing;
        return update;
    }

    public static CameraUpdate newLatLng(LatLng target) {
        CameraUpdate update = new CameraUpdate();
        update.getParams().target = target;
        return update;
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        CameraUpdate update = newLatLng(target);
        update.getParams().zoom = zoom;
        return update;
    }

    public static CameraUpdate newLatLngBoundsRect(List<LatLng> points, int left, int right, int top, int bottom) {
        CameraUpdate update = new CameraUpdate();
        update.getParams().bounds = new ArrayList<>(points);
        update.getParams().left = left;
        update.getParams().right = right;
        update.getParams().top = top;
        update.getParams().bottom = bottom;
        return update;
    }
}
