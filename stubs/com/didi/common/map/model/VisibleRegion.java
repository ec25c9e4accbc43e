/*
 * Stand-in for the map SDK's visible region (com.didi.common.map.model): the four corners of the
 * screen on the map, far (top) and near (bottom), as the stand-in projection gives them.
 */
package com.didi.common.map.model;

public class VisibleRegion {
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLng nearLeft;
    public final LatLng nearRight;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
    }
}
