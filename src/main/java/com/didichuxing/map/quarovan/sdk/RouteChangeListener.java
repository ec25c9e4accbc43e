/*
 * A single-method callback, set through MapSkin.setRouteListener, that receives the new route's
 * MarginInfo.
 */
package com.didichuxing.map.quarovan.sdk;

public interface RouteChangeListener {
    void onRouteChanged(mapmodel.MarginInfo route);
}
