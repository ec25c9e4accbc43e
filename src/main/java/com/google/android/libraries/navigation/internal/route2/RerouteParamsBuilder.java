package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

/**
 * A builder for {@link RouteFetcherRequestBase}.
 * 
 * <p> Offline reroute requires lastKnownFullRoute, offlineReroutingParams and
 * waypointsWithMyLocation to be present, otherwise an exception will be thrown.
 */
@SuppressWarnings({"DefaultPackage"})
public abstract class RerouteParamsBuilder {
  // Enforces an all-or-none rule for the three offline fields. If all three are null, this is an
  // online reroute. If all three are non-null, this is an offline reroute. Any partial set fails
  // in Checks.checkNotNull.
  public final RouteFetcherRequestBase build() {
    RouteFetcherRequestBase params = buildParams();
    if (params.getLastKnownFullRoute() == null && params.getOfflineReroutingParams() == null
        && params.getWaypointsWithMyLocation() == null) {
      // None of the three fields is provided, which means this is the online reroute case; okay
      // to continue.
    } else {
      // At least one of the fields is provided, which means this is the "offline reroute" use
      // case; all three fields must be present.
      Checks.checkNotNull(params.getLastKnownFullRoute(), "Should provide all of "
          + "lastKnownFullRoute, offlineReroutingParams and waypointsWithMyLocation for "
          + "offline reroute use case.");
      Checks.checkNotNull(params.getOfflineReroutingParams(), "Should provide all of "
          + "lastKnownFullRoute, offlineReroutingParams and waypointsWithMyLocation for "
          + "offline reroute use case.");
      Checks.checkNotNull(params.getWaypointsWithMyLocation(), "Should provide all of "
          + "lastKnownFullRoute, offlineReroutingParams and waypointsWithMyLocation for "
          + "offline reroute use case.");
    }

    return params;
  }

  // Subclasses assemble the request without validation. Only build() applies the offline
  // all-or-none check.
  abstract RouteFetcherRequestBase buildParams();

  public abstract RerouteParamsBuilder setMode(RoutingProtos.NavigationPlan value);

  public abstract RerouteParamsBuilder setLocation(LocationUpdate2 value);

  public abstract RerouteParamsBuilder setElapsedTime(Long value);
}
