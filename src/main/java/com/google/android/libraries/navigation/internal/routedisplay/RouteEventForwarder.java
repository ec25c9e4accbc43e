/*
 * Turns each map overlay event into a map request and submits it to the renderer's provider. The
 * request combines the endpoint placement's position, anchor, level and bearing with the overlay's
 * target.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import com.google.android.libraries.navigation.internal.mapevents.MapRequest;
import com.google.android.libraries.navigation.internal.dx.PlacementParams;
import com.google.android.libraries.navigation.internal.dx.PlacementSource;
import com.google.android.libraries.navigation.internal.render2.ListenerAdapter;
import com.google.android.libraries.navigation.internal.render2.MapOverlay;

/** Forwards map events to the owner. */
final class RouteEventForwarder extends ListenerAdapter {
  private final RouteRenderer controller;

  private void forwardEvent(MapOverlay overlay) {
    // The placement is read when the event arrives, so the request reflects the endpoint's current
    // placement.
    PlacementParams route =
        controller.endpoint.placement;
    controller
        .provider
        .submit(
            new MapRequest(
                new PlacementSource(
                    route.getPosition(), route.getAnchor(), route.getLevel(), route.getBearing()),
                overlay.getTarget()));
  }

  RouteEventForwarder(RouteRenderer controller) {
    this.controller = controller;
  }

  @Override
  public final void onEvent(Object obj) {
    // The event is cast to MapOverlay; any other type throws ClassCastException.
    forwardEvent((MapOverlay) obj);
  }
}
