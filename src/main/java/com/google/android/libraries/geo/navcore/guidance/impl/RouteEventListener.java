/*
 * Declares the route events that a guidance state holder reacts to: a cruise route update, a
 * reroute request with or without a reason, and a reset.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.route.CruiseUpdate;
import com.google.android.libraries.navigation.internal.route.GuidanceUpdate;
import com.google.android.libraries.navigation.internal.routing.RerouteReason;

public interface RouteEventListener {
  void onRouteUpdate(CruiseUpdate routeUpdate);

  void onRerouteRequest(GuidanceUpdate guidanceUpdate);

  void onRerouteWithReason(GuidanceUpdate guidanceUpdate, RerouteReason reason);

  void reset();
}
