/*
 * Turns a route result into two time-and-distance values, one for the first route and one for the
 * route with the shortest duration, and completes the waiting future with them. Any status
 * callback completes the future with FixedRouteInfo.EMPTY instead.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.TimeAndDistance;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routes.RouteResult;
import com.google.android.libraries.navigation.internal.routing6.RouteResultListener;
import com.google.android.libraries.navigation.internal.routing6.RouteStatus;

import java.util.List;

final class ShortestRouteCallback implements RouteResultListener {

  private final RouteNavigatorImpl navigator;

  private final ListenableResultFutureImpl callback;

  @Override
  public final void onStatus(RouteStatus status) {
    callback.setResult(FixedRouteInfo.EMPTY);
  }

  @Override
  public final void onRoute(RouteResult result) {
    List<Route> routes = result.getRoutes(RouteNavigatorImpl.getTravelMode(navigator));
    // Route 0 is the main route and also the starting minimum; the list must hold at least one
    // route, or get(0) throws.
    int minDuration = routes.get(0).getDurationSeconds();
    TimeAndDistance mainDistance = new TimeAndDistance(routes.get(0).getDistanceMeters(0.0), minDuration, routes.get(0).getTrafficData().delaySeverity);
    int minDurationIndex = 0;

    for (int i = 0; i < routes.size(); ++i) {
      int duration = routes.get(i).getDurationSeconds();
      // Strict less-than keeps the earliest index on ties: durations [600, 540, 540] give index 1,
      // while [600, 600] keep index 0.
      if (duration < minDuration) {
        minDuration = duration;
        minDurationIndex = i;
      }
    }

    // When route 0 is the fastest, the same object is reused, so both fields of the result hold
    // mainDistance.
    TimeAndDistance shortestDistance = minDurationIndex != 0 ? new TimeAndDistance(routes.get(minDurationIndex).getDistanceMeters(0.0), minDuration, routes.get(minDurationIndex).getTrafficData().delaySeverity) : mainDistance;
    FixedRouteInfo routeInfo = new FixedRouteInfo(mainDistance, shortestDistance);
    this.callback.setResult(routeInfo);
  }

  ShortestRouteCallback(RouteNavigatorImpl navigator, ListenableResultFutureImpl callback) {
    this.navigator = navigator;
    this.callback = callback;
  }
}
