/*
 * Handles map events for one route's overlay by building a feature viewport from the route, its
 * origin polyline and the overlay camera. The event is dropped when that viewport is null. For
 * transit routes it submits a map request for the viewport only when the route's incident type
 * counts as relevant. Otherwise it submits an indoor feature for the overlay target and the
 * owner's route data, then posts a route event on the owner's map context.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import com.google.android.libraries.navigation.internal.guidance2.PromptExtras;
import com.google.android.libraries.navigation.internal.mapevents.IndoorFeatureFactory;
import com.google.android.libraries.navigation.internal.mapevents.MapRequest;
import com.google.android.libraries.navigation.internal.render2.ListenerAdapter;
import com.google.android.libraries.navigation.internal.render2.MapOverlay;
import com.google.android.libraries.navigation.internal.routes.RouteEvent;
import com.google.android.libraries.navigation.internal.viewport.FeatureViewport;

/** Handles map events for the overlay of one route. */
final class RouteEventHandler extends ListenerAdapter {
  private final RouteOverlayManager owner;
  private final RouteParams params;

  private void handleEvent(MapOverlay overlay) {
    FeatureViewport camera =
        FeatureViewport.create(params.route, params.origin, overlay.getCamera());
    // Without a viewport, neither branch sends anything.
    if (camera != null) {
      if (params.transit) {
        boolean relevant = false;

        PromptExtras extras = PromptExtras.fromValue(params.route.incidentType);

        if (extras != null) {
          relevant = RouteOverlayManager.isRouteRelevantIncident(extras);
        } else {
          // Unknown incident types are treated as INCIDENT_OTHER.
          relevant = RouteOverlayManager.isRouteRelevantIncident(PromptExtras.INCIDENT_OTHER);
        }

        if (relevant) {
          RouteOverlayManager.getRouteHost(owner).submit(new MapRequest(camera));
        }
      } else {
        // The non-transit branch ignores the viewport itself and only needs it to be non-null.
        RouteOverlayManager.getRouteHost(owner)
            .submit(
                IndoorFeatureFactory.INSTANCE.create(
                    overlay.getTarget(),
                    RouteOverlayManager.getRouteData(owner)));

        // The route event is posted after the feature request has been submitted.
        RouteOverlayManager.getMapContext(owner)
            .post(new RouteEvent(RouteOverlayManager.getRouteData(owner)));
      }
    }
  }

  RouteEventHandler(
      RouteOverlayManager owner,
      RouteParams params) {
    this.owner = owner;
    this.params = params;
  }

  @Override
  public final void onEvent(Object obj) {
    handleEvent((MapOverlay) obj);
  }
}
