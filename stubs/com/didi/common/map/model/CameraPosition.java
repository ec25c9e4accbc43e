/* Stand-in for the map SDK's older camera position (the renderer is not rebuilt). */
package com.didi.common.map.model;

public class CameraPosition {
    public LatLng target;
    public float zoom;
    public float tilt;
    public float bearing;
}
