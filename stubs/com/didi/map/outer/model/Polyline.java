/*
 * Stand-in for the DiDi map renderer's drawn line (the renderer is not rebuilt): the id of the
 * route it shows.
 */
package com.didi.map.outer.model;

public class Polyline {

    private final long routeId;

    public Polyline(long routeId) {
        this.routeId = routeId;
    }

    public long getRouteId() {
        return routeId;
    }
}
