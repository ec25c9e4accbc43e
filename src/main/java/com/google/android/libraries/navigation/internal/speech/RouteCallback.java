/*
 * Forwards MediaRouter route-selected events to MediaRouteController.handleRouteSelected, passing
 * only the route and dropping the router and the int argument. The controller registers one
 * instance the first time it starts a transfer.
 */
package com.google.android.libraries.navigation.internal.speech;

import androidx.mediarouter.media.MediaRouter;

final class RouteCallback extends MediaRouter.Callback {
    private final MediaRouteController controller;

    RouteCallback(MediaRouteController mediaRouteController) {
        this.controller = mediaRouteController;
    }

    @Override // androidx.mediarouter.media.MediaRouter.Callback
    public final void onRouteSelected(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, int i) {
        this.controller.handleRouteSelected(routeInfo);
    }
}
