/*
 * Handles the outcome of a route request future. It stores the routes in a RouteState and then
 * posts a RouteStateEvent carrying that state on the controller's event bus. Success and failure
 * both end with that post, so listeners hear back either way.
 */
package com.google.android.libraries.navigation.internal.tz;

import com.google.android.libraries.navigation.internal.abn.FutureCallback;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.tv.RouteStateEvent;
import com.google.android.libraries.navigation.internal.route2.RouteResponse;
import com.google.android.libraries.navigation.internal.um.RouteState;

final class PassPointConverter implements FutureCallback {
    private final RouteState routeState;
    private final GuidanceController controller;

    PassPointConverter(GuidanceController controller, RouteState routeState) {
        this.controller = controller;
        this.routeState = routeState;
    }

    @Override
    public final void onSuccess(Object obj) {
        RouteResponse routeResponse = (RouteResponse) obj;
        RouteList routeList = routeResponse.routes;
        // A failed response or an empty route list sets the routes to null instead of keeping
        // earlier ones.
        if (!routeResponse.isSuccessful() || routeList.getRoutes().isEmpty()) {
            this.routeState.setRoutes(null);
        } else {
            // With no route chosen, the list returned by selectRoute(0) is stored; for example,
            // three routes with none selected are stored with the first one selected.
            if (!routeList.hasSelection()) {
                routeList = routeList.selectRoute(0);
            }
            this.routeState.setRoutes(routeList);
        }
        GuidanceController.getEventBus(this.controller).post(new RouteStateEvent(this.routeState));
    }

    @Override
    public final void onFailure(Throwable theta) {
        // On failure the routes in routeState are left as they were; only the event is posted.
        GuidanceController.getEventBus(this.controller).post(new RouteStateEvent(this.routeState));
    }
}
