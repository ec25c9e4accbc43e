/* Stand-in for the map SDK's ready callback (the renderer is not rebuilt). */
package com.didi.common.map;

public interface OnMapReadyCallback {
    void onMapReady(CommonMap map);
}
