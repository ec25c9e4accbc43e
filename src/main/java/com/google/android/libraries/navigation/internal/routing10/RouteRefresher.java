/*
 * Re-sends the controller's stored route to notifyRouteChanged without changing it and without
 * calling navigator.setRoute.
 */
package com.google.android.libraries.navigation.internal.routing10;

final class RouteRefresher {
    private final RouteController controller;

    public final void refreshRoute() {
        controller.notifyRouteChanged(controller.currentRoute);
    }

    RouteRefresher(RouteController controller) {
        this.controller = controller;
    }
}
