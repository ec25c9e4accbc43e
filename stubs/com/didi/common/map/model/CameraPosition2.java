/*
 * Stand-in for the map SDK's camera position (the renderer is not rebuilt): target, zoom, tilt and
 * bearing of the camera.
 */
package com.didi.common.map.model;

public class CameraPosition2 {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;
    /** Whether a gesture moved the camera here; this stand-in's camera moves only by the app's calls. */
    public boolean gesture;

    public CameraPosition2(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public CameraPosition2(LatLng target, double zoom, float tilt, float bearing) {
        this(target, (float) zoom, tilt, bearing);
    }

    @Override
    public String toString() {
        return "CameraPosition2{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
