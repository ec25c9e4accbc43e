/*
 * Stand-in for the navigation engine's TrafficUpdateEvent (the engine is not rebuilt): new traffic levels along the current route, one per shape section.
 */
package com.fenrano.navigation.engine.event;

import java.util.List;

public class TrafficUpdateEvent extends NaviEvent {
    private final List<Integer> trafficIndex;

    public TrafficUpdateEvent(List<Integer> trafficIndex) {
        this.trafficIndex = trafficIndex;
    }

    public List<Integer> getTrafficIndex() {
        return trafficIndex;
    }
}
