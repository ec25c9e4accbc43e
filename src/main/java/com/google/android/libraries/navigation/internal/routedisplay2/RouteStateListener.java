/*
 * Adapts route state callbacks for RouteRenderer: each event is handed to the renderer's private
 * handler through the static dispatchRouteChanged bridge.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.events.Callback2;
import com.google.android.libraries.navigation.internal.events.CallbackEvent;
import com.google.android.libraries.navigation.internal.routestate.RouteState;

final class RouteStateListener implements Callback2<RouteState> {
    private final RouteRenderer renderer;

    RouteStateListener(RouteRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Runs on the executor that RouteRenderer.subscribe registered this listener with.
     */
    @Override
    public final void onRouteChanged(CallbackEvent<RouteState> routeEvent) {
        RouteRenderer.dispatchRouteChanged(this.renderer, routeEvent);
    }
}
