/*
 * Stand-in for the navigation engine's swig wrapper MapRoutePoint (a point matched on a route, as
 * the engine hands it to the map view and the planners, by route id); the native library is not
 * shipped.
 */
package com.fenrano.navigation.jni.swig;

import com.fenrano.navigation.base.location.INaviLocation;

public class MapRoutePoint {
    private final INaviLocation naviLocation;
    private final int coorIdx;

    public MapRoutePoint(INaviLocation naviLocation, int coorIdx) {
        this.naviLocation = naviLocation;
        this.coorIdx = coorIdx;
    }

    /** The matched location. */
    public INaviLocation getNaviLocation() {
        return naviLocation;
    }

    /** The index of the route's point that it lies after. */
    public int getCoorIdx() {
        return coorIdx;
    }
}
