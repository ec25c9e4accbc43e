/*
 * For each map overlay event, submits an indoor feature built from the event target and the
 * label's route to the renderer's provider. It then posts a route event for that route through the
 * renderer's factory.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import com.google.android.libraries.navigation.internal.callout.DurationLabel;
import com.google.android.libraries.navigation.internal.mapevents.IndoorFeatureFactory;
import com.google.android.libraries.navigation.internal.render2.ListenerAdapter;
import com.google.android.libraries.navigation.internal.render2.MapOverlay;
import com.google.android.libraries.navigation.internal.routes.RouteEvent;
import com.google.android.libraries.navigation.internal.routing4.Route;

/** Submits the feature of a map event for the label's route and posts a route event. */
final class ViewportEventHandler extends ListenerAdapter {
  private final RouteRenderer controller;
  private final DurationLabel state;

  private void applyEvent(MapOverlay event) {
    // The route is read from the label when the event arrives, not when the handler was built.
    Route route = state.route;
    controller.provider.submit(IndoorFeatureFactory.INSTANCE.create(event.getTarget(), route));
    controller.factory.post(new RouteEvent(route));
  }

  ViewportEventHandler(RouteRenderer controller, DurationLabel state) {
    this.controller = controller;
    this.state = state;
  }

  @Override
  public final void onEvent(Object obj) {
    // The event is cast to MapOverlay; any other type throws ClassCastException.
    applyEvent((MapOverlay) obj);
  }
}
