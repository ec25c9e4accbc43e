package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.messages6.EmptyEvent;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.Stop;

/** Contains everything needed to fetch a reroute. */
@SuppressWarnings({"DefaultPackage"})
public abstract class RouteFetcherRequestBase {

  abstract RoutingProtos.NavigationPlan getMode();

  abstract LocationUpdate2 getLocation();

  abstract Long getTimestamp();

  // These parameters are optional, and (if not null) used during offline rerouting only.

  /** The optional full (whole) route. Only non-null for offline reroute. */
  abstract Route getLastKnownFullRoute();

  // Non-null only together with getLastKnownFullRoute() and getWaypointsWithMyLocation().
  // RerouteParamsBuilder.build() rejects a partial set.
  abstract EmptyEvent getOfflineReroutingParams();

  // Null for online reroute. For offline reroute it must be non-null, along with the other two
  // optional fields.
  abstract ImmutableList<Stop> getWaypointsWithMyLocation();
}
