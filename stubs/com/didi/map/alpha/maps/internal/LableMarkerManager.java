/*
 * Stand-in for the DiDi map renderer's route label manager (the renderer is not rebuilt): it keeps
 * the listener told when a route's label is tapped.
 */
package com.didi.map.alpha.maps.internal;

public class LableMarkerManager {

    /** Told the id of the route whose label was tapped. */
    public interface OnSelectMapRouteIdListener {
        void onSelectMapRouteId(long routeId);
    }

    private OnSelectMapRouteIdListener selectMapRouteIdListener;

    public void setOnSelectMapRouteIdListener(OnSelectMapRouteIdListener listener) {
        selectMapRouteIdListener = listener;
    }
}
