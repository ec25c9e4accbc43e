/*
 * Stand-in for the navigation engine's RoutesEvent (the engine is not rebuilt): the current route changed: why, to which route, and the prompt that says so.
 */
package com.fenrano.navigation.engine.event;

import java.math.BigInteger;
import java.util.List;

public class RoutesEvent extends NaviEvent {
    private final int reason;
    private final BigInteger currentRouteId;
    private final List<BigInteger> allRouteIds;
    private String routeChangedPrompt;

    public RoutesEvent(int reason, BigInteger currentRouteId, List<BigInteger> allRouteIds) {
        this.reason = reason;
        this.currentRouteId = currentRouteId;
        this.allRouteIds = allRouteIds;
    }

    /** The ids of all the routes that the engine now holds, the current one among them. */
    public List<BigInteger> getAllRouteIds() {
        return allRouteIds;
    }

    public void setRouteChangedPrompt(String routeChangedPrompt) {
        this.routeChangedPrompt = routeChangedPrompt;
    }

    public int getReason() {
        return reason;
    }

    public BigInteger getCurrentRouteId() {
        return currentRouteId;
    }

    public String getRouteChangedPrompt() {
        return routeChangedPrompt;
    }

    /** Why the route changed: a new plan, the driver's choice or the engine's own switch. */
    public enum RouteEventReason {
        ROUTE_NEW(0),
        ROUTE_MANUAL(1),
        ROUTE_ENGINE(2);

        public final int value;

        RouteEventReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
