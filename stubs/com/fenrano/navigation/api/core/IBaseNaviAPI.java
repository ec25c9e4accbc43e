/*
 * Stand-in for the navigation engine's request API (the engine is not rebuilt): the planners and
 * traffic updaters that a navigation asks for while it runs.
 */
package com.fenrano.navigation.api.core;

import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.base.route.IRoute;

import java.math.BigInteger;
import java.util.List;

public interface IBaseNaviAPI {

    /** A planner request still to be built. */
    interface PlannerBuilder {
        INaviPlanner build();
    }

    /** Traffic along the route, with the other routes' ids. */
    INaviTrafficUpdater updateTraffic(IRoute route, INaviLocation location, RouteUpdateInfo info,
                                      List<BigInteger> otherRouteIds);

    /** A new route after the car left its route (yaw), from where it now is. */
    PlannerBuilder yawRoute(IRoute route, INaviLocation bindLocation, RouteUpdateInfo info,
                            INaviLocation location, int distanceStart, int distanceEnd, int timeStart, int timeEnd);

    /** As above, also naming where the navigation started. */
    PlannerBuilder yawRoute(IRoute route, INaviLocation startLocation, INaviLocation bindLocation,
                            RouteUpdateInfo info, INaviLocation location, int distanceStart, int distanceEnd,
                            int timeStart, int timeEnd);

    /** Traffic for a switch to another route clicked on the map. */
    INaviTrafficUpdater clickSelectRoute(IRoute route, INaviLocation location, RouteUpdateInfo info,
                                         List<BigInteger> otherRouteIds, BigInteger selectedId, int changeType);

    /** A route from the car's matched point on a route moved to. */
    PlannerBuilder moveSelectRoute(IRoute route, INaviLocation matchLocation, int matchIndex,
                                   INaviLocation lastMatchedLocation, int lastMatchedIndex, RouteUpdateInfo info,
                                   BigInteger currentRouteId, int changeType);
}
