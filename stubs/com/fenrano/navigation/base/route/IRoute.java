/*
 * Stand-in for the navigation engine's route (the engine is not rebuilt): its id, shape points,
 * pass points, length in metres and time in seconds.
 */
package com.fenrano.navigation.base.route;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.base.location.IPassPoint;

import java.util.List;

public interface IRoute {

    String getRouteId();

    List<LatLng> getRoutePoints();

    List<IPassPoint> getRoutePassPoints();

    int getDistance();

    int getTime();
}
