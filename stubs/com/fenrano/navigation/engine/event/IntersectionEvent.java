/*
 * Stand-in for the navigation engine's IntersectionEvent (the engine is not rebuilt): the next turn: its road names, turn kinds, distance left and place.
 */
package com.fenrano.navigation.engine.event;

import com.didi.common.map.model.LatLng;

public class IntersectionEvent extends NaviEvent {
    private final int updateType;
    private final String roadName;
    private final String nextRoadName;
    private final int intersection;
    private final int nextIntersection;
    private final int leftDistance;
    private final LatLng targetPos;
    /** The turn's point index on the route; the stand-in engine places none (-1). */
    private int index = -1;

    public IntersectionEvent(int updateType, String roadName, String nextRoadName, int intersection, int nextIntersection, int leftDistance, LatLng targetPos) {
        this.updateType = updateType;
        this.roadName = roadName;
        this.nextRoadName = nextRoadName;
        this.intersection = intersection;
        this.nextIntersection = nextIntersection;
        this.leftDistance = leftDistance;
        this.targetPos = targetPos;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getIntersection() {
        return intersection;
    }

    public int getNextIntersection() {
        return nextIntersection;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public LatLng getTargetPos() {
        return targetPos;
    }

    public int getIndex() {
        return index;
    }
}
