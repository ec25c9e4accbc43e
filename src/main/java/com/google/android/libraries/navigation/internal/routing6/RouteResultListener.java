package com.google.android.libraries.navigation.internal.routing6;

import com.google.android.libraries.navigation.internal.routing4.DensityUtils;

/** Interface for listener subscription to the result of a route request. */
public interface RouteResultListener {
  /**
   * Reports the outcome of a route request.
   */
  public void onStatus(RouteStatus status);

  /**
   * Delivers the route produced by a request.
   */
  public void onRoute(DensityUtils route);
}
