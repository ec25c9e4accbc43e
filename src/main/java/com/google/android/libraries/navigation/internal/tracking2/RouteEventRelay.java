/*
 * Relays route events from the guidance listeners to a NavigationController through its static
 * accessors. onProgress caches the newest RouteState, and onRouteChanged and onReroute then pass
 * that cached state, together with the event's fresh state, to handleRouteChange. An earlier state
 * exists only after a progress event has arrived.
 */
package com.google.android.libraries.navigation.internal.tracking2;

import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.guidance6.RerouteReason;
import com.google.android.libraries.navigation.internal.guidance6.RouteChangeListener;
import com.google.android.libraries.navigation.internal.guidance6.RouteChangeType;
import com.google.android.libraries.navigation.internal.guidance6.RouteGuidanceListener;
import com.google.android.libraries.navigation.internal.guidance6.RouteRerouteListener;
import com.google.android.libraries.navigation.internal.guidance6.RouteStepListener;
import com.google.android.libraries.navigation.internal.guidance6.RouteTrafficListener;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.events3.NavigationRoute;

/**
 * Route event listener for NavigationController.
 */
final class RouteEventRelay
    implements RouteChangeListener,
        RouteStepListener,
        RouteRerouteListener,
        RouteTrafficListener,
        RouteGuidanceListener {
  /**
   * Controller given to every static helper call; set once by the constructor.
   */
  private final NavigationController navigationController;

  /**
   * Stays null until the first onProgress call, so handleRouteChange may receive null as the
   * earlier state.
   */
  private RouteState routeState;

  /**
   * Only raises the controller's route-updated flag; nothing in this class clears it, and the
   * route argument is ignored.
   */
  @Override
  public void onRouteUpdated(NavigationRoute route) {
    NavigationController.setRouteUpdated(navigationController, true);
  }

  /**
   * The location update is ignored; only the route state is kept, and it is overwritten on every
   * call.
   */
  @Override
  public void onProgress(NavigationRoute route, LocationUpdate2 locationUpdate) {
    RouteState newRouteState = route.getRouteState();
    this.routeState = newRouteState;
  }

  @Override
  public void onStatusChanged(RerouteReason rerouteReason) {
    // With no status listener this is a no-op; otherwise the flag is true only for OFF_ROUTE, and
    // any other reason clears it.
    if (NavigationController.getStatusListener(navigationController) != null) {
      NavigationController.getStatusListener(navigationController)
          .setOffRoute(RerouteReason.OFF_ROUTE.equals(rerouteReason));
    }
  }

  @Override
  public void onRouteChanged(NavigationRoute route, boolean bulk) {
    RouteState routeState = route.getRouteState();
    Route theRoute = routeState.route;
    Origin routeDestination = routeState.origin;

    // Bulk changes skip handleRouteChange but still reach the destination listener below.
    if (!bulk) {
      NavigationController.handleRouteChange(navigationController,
          route.getRouteState().route,
          route.getRouteState(),
          this.routeState);
    }

    // The destination callback needs both a listener and a non-null origin from the new state.
    if (NavigationController.getDestinationListener(navigationController) != null
        && routeDestination != null) {
      NavigationController.getDestinationListener(navigationController)
          .onDestination(theRoute, routeDestination);
    }
  }

  @Override
  public void onReroute(NavigationRoute route, RouteChangeType changeType, boolean bulk) {
    // Unlike onRouteChanged, bulk reroutes return before any work, and no destination callback
    // follows; the change type is unused.
    if (bulk) {
      return;
    }

    Route theRoute = route.getRouteState().route;
    NavigationController.handleRouteChange(
        this.navigationController, theRoute, route.getRouteState(), this.routeState);
  }

  RouteEventRelay(NavigationController controller) {
    this.navigationController = controller;
  }
}
