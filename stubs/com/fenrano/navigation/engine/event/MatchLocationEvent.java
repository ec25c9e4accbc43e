/*
 * Stand-in for the navigation engine's MatchLocationEvent (the engine is not rebuilt): the fix matched to the route: where, at which shape point and how far along it.
 */
package com.fenrano.navigation.engine.event;

import com.fenrano.navigation.base.location.INaviLocation;

public class MatchLocationEvent extends NaviEvent {
    private final INaviLocation location;
    private final int matchIndex;
    private final double shapeOffset;

    public MatchLocationEvent(INaviLocation location, int matchIndex, double shapeOffset) {
        this.location = location;
        this.matchIndex = matchIndex;
        this.shapeOffset = shapeOffset;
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
