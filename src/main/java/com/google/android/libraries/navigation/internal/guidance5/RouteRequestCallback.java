/*
 * Handles the outcome of a route request for a waypoint. A successful outcome continues with
 * RouteNavigatorImpl.fetchRouteInfo, using the same waypoint, options and result future. A failure
 * or an unsuccessful outcome completes the future at once with FixedRouteInfo.EMPTY, so the caller
 * cannot tell those two cases apart.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.RoutingOptions;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.internal.routerequest.RouteCallback;
import com.google.android.libraries.navigation.internal.routerequest.RouteOutcome;

final class RouteRequestCallback implements RouteCallback {

  private final RouteNavigatorImpl owner;

  private final Waypoint waypoint;

  private final RoutingOptions options;

  private final ListenableResultFutureImpl resultCallback;

  @Override
  public final void onFailure() {
    resultCallback.setResult(FixedRouteInfo.EMPTY);
  }

  @Override
  public final void onResult(RouteOutcome outcome) {
    if (outcome.isSuccess()) {
      RouteNavigatorImpl.fetchRouteInfo(owner, waypoint, options, resultCallback);
    } else {
      resultCallback.setResult(FixedRouteInfo.EMPTY);
    }
  }


  RouteRequestCallback(
      RouteNavigatorImpl owner,
      Waypoint waypoint,
      RoutingOptions options,
      ListenableResultFutureImpl resultCallback) {
    this.owner = owner;
    this.waypoint = waypoint;
    this.options = options;
    this.resultCallback = resultCallback;
  }
}
