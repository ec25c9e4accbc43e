/*
 * Declares the callbacks a guidance client receives: a status change; route events that carry the
 * route alone or together with a matched location, a change type or a boolean flag; and the
 * removal of a route.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.guidance.RouteChangeType;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.route.NavigationRoute;

public interface GuidanceListener {

  public void onStatus(GuidanceStatus guidanceStatus);

  public void onRoute(NavigationRoute navigationRoute);

  public void onRouteWithOptions(NavigationRoute route, LocationUpdate2 matchedLocation);

  public void onRouteWithFlags(NavigationRoute route, RouteChangeType routeChange, boolean flag);

  public void onRouteWithFlag(NavigationRoute route, boolean flag);

  public void onRouteRemoved(NavigationRoute navigationRoute);
}
