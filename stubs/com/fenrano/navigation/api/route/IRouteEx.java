/*
 * Stand-in for the navigation engine's extended route (the engine is not rebuilt): a planned route
 * as the navigation view and the presenter hand it on, which also takes the distance and time left
 * from a point of it.
 */
package com.fenrano.navigation.api.route;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.route.IRoute;

import java.util.List;

public interface IRouteEx extends IRoute {
    void updateEda(int index, int distance);

    void updateEta(int index, int time);

    /** The traffic level of each section of the route. */
    List<Integer> getRouteTrafficIndex();

    /** Where the route's traffic lights stand. */
    List<LatLng> getLights();

    /** The route's last point. */
    INaviLatLng getEnd();

    /** Seconds left from the route's point index (-1: from where the car matched it). */
    int getRemainTime(int index);

    /** Metres left from the route's point index (-1: from where the car matched it). */
    int getRemainDistance(int index);
}
