/*
 * Assembles route requests for active navigation. buildRouteResult gathers the current location,
 * trip request, waypoints and optional extra stops into a RouteResult. fetchResponse turns such a
 * RouteResult into a NavigationPlan through the route solver. The static buildRequest wraps a
 * location and plan into a RouteFetcherRequestBase that uses RouteFetcher2's short timeout. The
 * fromCache flag is read once at construction and stays fixed for the life of the instance.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.routing.RouteResult;
import com.google.android.libraries.navigation.internal.directions.RequestContext;
import com.google.android.libraries.navigation.internal.directions2.RouteSolver;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;
import com.google.android.libraries.navigation.internal.session.SessionClock;
import com.google.android.libraries.navigation.internal.mapstate.MapDecorationState;
import com.google.android.libraries.navigation.internal.messages6.IconType;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.routing4.RouteLocation;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.routing5.RouteCostModel;
import com.google.android.libraries.navigation.internal.styling2.ToastManager;
import com.google.android.libraries.navigation.internal.time.DistanceFormatter;
import com.google.android.libraries.navigation.internal.voice2.VoiceSelector;

import java.util.ArrayList;
import java.util.List;

/** A builder for making route fetch requests. */
public final class RouteRequestBuilder {
  /**
   * Used as the elapsed time of every request made by buildRequest.
   */
  private static final long timeoutMs = RouteFetcher2.shortTimeoutMs;

  /**
   * Fixed at construction from the session's FROM_CACHE key and copied into each RouteResult this
   * instance builds.
   */
  private final boolean fromCache;
  private final RouteSolver routeSolver;
  private final ClientSettings session;
  private final SessionClock clock;
  /**
   * Resolved on each fetchResponse call, not at construction.
   */
  private final DataProvider<VoiceSelector> responseProvider;

  RouteRequestBuilder(
      ClientSettings session,
      RouteCostModel costModel,
      RouteSolver routeSolver,
      SessionClock clock,
      DataProvider<VoiceSelector> responseProvider) {
    this.session = session;
    this.routeSolver = routeSolver;
    this.fromCache = session.trySetBoolean(ConfigKeys.FROM_CACHE, false);
    this.clock = clock;
    this.responseProvider = responseProvider;
  }

  /**
   * Builds a {@link RouteResult} for the given location and trip request, with the location as the
   * first stop followed by the waypoints, and the optional stops as route locations.
   */
  public RouteResult buildRouteResult(
      LocationUpdate2 location,
      RoutingProtos.TripRequest tripRequest,
      boolean live,
      ImmutableList<Stop> waypoints,
      ImmutableList<MapDecorationState> stops) {
    RouteResult.RouteResultBuilder resultBuilder = RouteResult.newBuilder();
    // A null location is allowed: the result then has no location, and the first stop added below
    // has a null position.
    resultBuilder.setLocation(location == null ? null : location.getLocation());
    resultBuilder.setUnits(DistanceFormatter.forSettings(session));
    resultBuilder.setOffline(false);

    RequestContext.Builder builder = RequestContext.defaultInstance.newBuilder();
    builder.setClient(RequestContext.ClientType.GMM_NAVIGATION_CLIENT);
    builder.setRequestType(RequestContext.Context2.ACTIVE_NAVIGATION);

    resultBuilder.setRequestContext(builder.build());
    resultBuilder.setLive(live);
    resultBuilder.setTripRequest(tripRequest);
    resultBuilder.setFromCache(fromCache);

    // The origin stop always comes first, followed by the waypoints in their given order; two
    // waypoints, for example, give three stops.
    resultBuilder.addStop(Stop.create(null, location == null ? null : location.getPosition()));

    // waypoints is iterated without a null check, so unlike stops it must not be null.
    for (Stop stop : waypoints) {
      resultBuilder.addStop(stop);
    }

    // A null stops list leaves locations unset, while an empty list sets an empty list of
    // locations.
    if (stops != null) {
      List<RouteLocation> routeLocations = new ArrayList<>();
      for (MapDecorationState stop : stops) {
        routeLocations.add(RouteLocation.create(stop.getLatLng(), stop.getLevel()));
      }
      resultBuilder.setLocations(routeLocations);
    }

    return resultBuilder.build();
  }

  /** Creates a {@link RouteFetcherRequestBase} for the given location and plan. */
  public static RouteFetcherRequestBase buildRequest(
      LocationUpdate2 location, RoutingProtos.NavigationPlan mode) {
    return new TactileRouteBuilder()
        .setLocation(location)
        .setMode(mode)
        .setElapsedTime(timeoutMs)
        .build();
  }

  /** Returns the request proto for the current route request. */
  public RoutingProtos.NavigationPlan fetchResponse(RouteResult routeResult) {
    ImmutableList<IconType> icons = ToastManager.getIcons();
    // Return values are not used.
    clock.currentTime();
    ImmutableList.of();
    // The two null arguments and the final true are fixed; only the route result, the icons and
    // whether the selected voice is the default differ between calls.
    return routeSolver.createRequest(
        routeResult,
        null,
        icons,
        null,
        responseProvider.get().isDefault(),
        true);
  }
}
