/*
 * Event marker pairing a NavigationRoute request, kept by RouteRequestBase, with a Route held in
 * the field named stop.
 */
package com.google.android.libraries.navigation.internal.routeevents;

import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.events3.NavigationRoute;
import com.google.android.libraries.navigation.internal.routing4.Route;

public final class BetterRouteEvent extends RouteRequestBase implements ConfigMarker {
  public final Route stop;

  public BetterRouteEvent(NavigationRoute request, Route stop) {
    super(request);
    this.stop = stop;
  }
}
