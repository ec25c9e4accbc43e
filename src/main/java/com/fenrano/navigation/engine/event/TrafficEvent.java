/*
 * Navigation event wrapping a list of traffic event points, which is stored and returned by
 * getData as the same reference, without copying.
 */
package com.fenrano.navigation.engine.event;

import com.fenrano.navigation.base.route.TrafficEventPointInfo;

import java.util.List;

public class TrafficEvent extends NaviEvent {

    private final List<TrafficEventPointInfo> data;

    public TrafficEvent(List<TrafficEventPointInfo> data) {
        this.data = data;
    }

    public List<TrafficEventPointInfo> getData() {
        return data;
    }
}
