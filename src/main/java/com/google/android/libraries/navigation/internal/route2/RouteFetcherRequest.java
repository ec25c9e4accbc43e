/*
 * Holds the inputs of one route fetch: a location, the tactile plan, an optional online timeout,
 * the last full route, offline rerouting parameters and the waypoint list. The six fields are set
 * once by the constructor and exposed through the accessors declared by RouteFetcherRequestBase.
 * equals, hashCode and toString all cover all six fields, with null allowed for every field except
 * tactileRequest.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.messages6.EmptyEvent;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.Stop;

final class RouteFetcherRequest extends RouteFetcherRequestBase {
  private final LocationUpdate2 location;
  private final RoutingProtos.NavigationPlan tactileRequest;
  private final Long onlineTimeoutMs;
  private final Route lastKnownFullRoute;
  private final EmptyEvent offlineReroutingParams;
  private final ImmutableList<Stop> waypointsWithMyLocation;

  private RouteFetcherRequest(LocationUpdate2 location, RoutingProtos.NavigationPlan tactileRequest, Long onlineTimeoutMs, Route lastKnownFullRoute, EmptyEvent offlineReroutingParams, ImmutableList<Stop> waypointsWithMyLocation) {
    this.location = location;
    this.tactileRequest = tactileRequest;
    this.onlineTimeoutMs = onlineTimeoutMs;
    this.lastKnownFullRoute = lastKnownFullRoute;
    this.offlineReroutingParams = offlineReroutingParams;
    this.waypointsWithMyLocation = waypointsWithMyLocation;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RouteFetcherRequestBase can compare equal, not only this class, because the other side
    // is read through its accessors.
    if (o instanceof RouteFetcherRequestBase) {
      RouteFetcherRequestBase other = (RouteFetcherRequestBase) o;
      // tactileRequest is dereferenced without a null check here and in hashCode, so it must be
      // non-null; for the other five fields two nulls count as equal.
      if ((location == null ? other.location() == null : location.equals(other.location())) && tactileRequest.equals(other.tactileRequest())) {
        if (onlineTimeoutMs == null ? other.onlineTimeoutMs() == null : onlineTimeoutMs.equals(other.onlineTimeoutMs())) {
          if (lastKnownFullRoute == null ? other.lastKnownFullRoute() == null : lastKnownFullRoute.equals(other.lastKnownFullRoute())) {
            if (offlineReroutingParams == null ? other.offlineReroutingParams() == null : offlineReroutingParams.equals(other.offlineReroutingParams())) {
              if (waypointsWithMyLocation == null ? other.waypointsWithMyLocation() == null : waypointsWithMyLocation.equals(other.waypointsWithMyLocation())) {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field's hash, 0 for null, is XORed into the running value and multiplied by 1000003, in
    // the same order equals compares them; int products wrap on overflow. Two equal instances of
    // this class therefore get the same hash.
    int hash = (((location == null ? 0 : location.hashCode()) ^ 0xf4243) * 1000003 ^ tactileRequest.hashCode()) * 1000003;
    hash = (hash ^ (onlineTimeoutMs == null ? 0 : onlineTimeoutMs.hashCode())) * 1000003;
    hash = (hash ^ (lastKnownFullRoute == null ? 0 : lastKnownFullRoute.hashCode())) * 1000003;
    hash = (hash ^ (offlineReroutingParams == null ? 0 : offlineReroutingParams.hashCode())) * 1000003;
    return hash ^ (waypointsWithMyLocation != null ? waypointsWithMyLocation.hashCode() : 0);
  }

  /**
   * Forwards the first six arguments unchanged to the private constructor.
   */
  RouteFetcherRequest(LocationUpdate2 location, RoutingProtos.NavigationPlan tactileRequest, Long onlineTimeoutMs, Route lastKnownFullRoute, EmptyEvent offlineReroutingParams, ImmutableList waypointsWithMyLocation, byte ignored) {
    this(location, tactileRequest, onlineTimeoutMs, lastKnownFullRoute, offlineReroutingParams, waypointsWithMyLocation);
  }

  @Override
  final Route lastKnownFullRoute() {
    return lastKnownFullRoute;
  }

  @Override
  final LocationUpdate2 location() {
    return location;
  }

  @Override
  final ImmutableList<Stop> waypointsWithMyLocation() {
    return waypointsWithMyLocation;
  }

  @Override
  final EmptyEvent offlineReroutingParams() {
    return offlineReroutingParams;
  }

  @Override
  final RoutingProtos.NavigationPlan tactileRequest() {
    return tactileRequest;
  }

  @Override
  final Long onlineTimeoutMs() {
    return onlineTimeoutMs;
  }

  @Override
  public final String toString() {
    // Lists every field by name, with tactileRequest and the others rendered by their own
    // toString.
    return "RouteFetcherRequest{location=" + location + ", tactileRequest=" + tactileRequest + ", onlineTimeoutMs=" + onlineTimeoutMs
        + ", lastKnownFullRoute=" + lastKnownFullRoute + ", offlineReroutingParams=" + offlineReroutingParams + ", waypointsWithMyLocation=" + waypointsWithMyLocation
        + "}";
  }
}
