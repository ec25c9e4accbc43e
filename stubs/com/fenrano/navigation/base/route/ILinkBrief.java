/*
 * Stand-in for the navigation engine's summary of one road link of a route (the engine is not
 * rebuilt): its id, kind bits (0x8000: a tunnel), direction, shape-point range, speed limit and
 * name, and whether it belongs to the planned route.
 */
package com.fenrano.navigation.base.route;

public interface ILinkBrief {

    long getLinkId();

    int getKind();

    boolean isRoutePlan();

    int getDirection();

    int getStartIndex();

    int getEndIndex();

    int getSpeedLimit();

    String getName();
}
