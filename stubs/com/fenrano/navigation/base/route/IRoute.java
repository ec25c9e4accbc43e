/*
 * Stand-in for the navigation engine's route (the engine is not rebuilt): its id, shape points,
 * pass points, length in metres and time in seconds, the length first planned for the order, its
 * links and the engine's question about the last yaw.
 */
package com.fenrano.navigation.base.route;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.base.location.IPassPoint;

import java.math.BigInteger;
import java.util.List;

public interface IRoute {

    BigInteger getRouteId();

    List<LatLng> getRoutePoints();

    List<IPassPoint> getRoutePassPoints();

    int getDistance();

    int getTime();

    /** The order's route length when it was first planned, in metres. */
    int getOraDistance();

    List<ILinkBrief> getLinkBriefInfos();

    /** Null when the engine has nothing to ask. */
    IYawReasonFeedbackInfo getYawReasonFeedbackInfo();

    /** Where the pick-up point lies to the route: 1 and 2 a side of it (the bubble shows), 3 spoken only; 0 no hint. */
    int getPickUpPosToRoute();
}
