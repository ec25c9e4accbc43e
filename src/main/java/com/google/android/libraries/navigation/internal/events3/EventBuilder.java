/*
 * Gathers the inputs for a NavigationRoute in public mutable fields: a route list, a reroute
 * decision, route states, a leg index and an expiry. Callers assign the fields directly, then call
 * build.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.guidance2.RerouteRequest;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routing4.RouteList;

/** Builder for {@link NavigationRoute}. */
public final class EventBuilder {

  public RouteList route;

  public RerouteRequest.RerouteDecision request;

  public RouteState legs[];

  /** Defaults to -1. */
  public int legIndex = -1;

  /** Expiry time, Long.MAX_VALUE by default. */
  public long expiry = Long.MAX_VALUE;

  public EventBuilder() {}

  public final NavigationRoute build() {
    // The builder itself is passed in, so every field must be assigned before this call.
    return new NavigationRoute(this);
  }
}
