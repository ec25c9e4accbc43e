/*
 * Stand-in for the navigation engine's TrafficUpdateEvent (the engine is not rebuilt): new traffic levels along a route, one per shape section.
 */
package com.fenrano.navigation.engine.event;

import java.math.BigInteger;
import java.util.List;

public class TrafficUpdateEvent extends NaviEvent {
    private final BigInteger routeId;
    private final List<Integer> trafficIndex;

    public TrafficUpdateEvent(BigInteger routeId, List<Integer> trafficIndex) {
        this.routeId = routeId;
        this.trafficIndex = trafficIndex;
    }

    public BigInteger getRouteId() {
        return routeId;
    }

    public List<Integer> getTrafficIndex() {
        return trafficIndex;
    }
}
