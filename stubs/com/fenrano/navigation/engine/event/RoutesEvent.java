/*
 * Stand-in for the navigation engine's RoutesEvent (the engine is not rebuilt): the current route changed: why, to which route, and the prompt that says so.
 */
package com.fenrano.navigation.engine.event;

import java.math.BigInteger;

public class RoutesEvent extends NaviEvent {
    private final int reason;
    private final BigInteger currentRouteId;
    private final String routeChangedPrompt;

    public RoutesEvent(int reason, BigInteger currentRouteId, String routeChangedPrompt) {
        this.reason = reason;
        this.currentRouteId = currentRouteId;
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
