/*
 * Stand-in for the navigation engine's route state (the engine is not rebuilt): how far the car
 * has come along its route, as a traffic, yaw or route-switch request carries it.
 */
package com.fenrano.navigation.api.core;

public class RouteUpdateInfo {
    private final int matchIndex;
    private final float drivenDistance;
    private final int passedIndex;

    public RouteUpdateInfo(int matchIndex, float drivenDistance, int passedIndex) {
        this.matchIndex = matchIndex;
        this.drivenDistance = drivenDistance;
        this.passedIndex = passedIndex;
    }

    /** The route point last matched, or -1. */
    public int getMatchIndex() {
        return matchIndex;
    }

    /** Metres driven along the route. */
    public float getDrivenDistance() {
        return drivenDistance;
    }

    /** The pass point last passed, or -1. */
    public int getPassedIndex() {
        return passedIndex;
    }
}
