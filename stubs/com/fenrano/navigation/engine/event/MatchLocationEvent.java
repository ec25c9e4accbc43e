/*
 * Stand-in for the navigation engine's MatchLocationEvent (the engine is not rebuilt): the fix matched to a route: which route, where, at which shape point and how far along it.
 */
package com.fenrano.navigation.engine.event;

import com.fenrano.navigation.base.location.INaviLocation;

import java.math.BigInteger;

public class MatchLocationEvent extends NaviEvent {
    private final BigInteger routeId;
    private final INaviLocation location;
    private final int matchIndex;
    private final double shapeOffset;

    public MatchLocationEvent(BigInteger routeId, INaviLocation location, int matchIndex, double shapeOffset) {
        this.routeId = routeId;
        this.location = location;
        this.matchIndex = matchIndex;
        this.shapeOffset = shapeOffset;
    }

    /** The route that the fix was matched on. */
    public BigInteger getRouteId() {
        return routeId;
    }

    public INaviLocation getLocation() {
        return location;
    }

    public int getMatchIndex() {
        return matchIndex;
    }

    public double getShapeOffset() {
        return shapeOffset;
    }
}
