/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. One leg of the route: its path and the stop it ends at.
 */
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RouteSegment {
    private final List<LatLng> latLngs;

    public RouteSegment(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }

    public LatLng getDestinationLatLng() {
        return latLngs.isEmpty() ? null : latLngs.get(latLngs.size() - 1);
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }
}
