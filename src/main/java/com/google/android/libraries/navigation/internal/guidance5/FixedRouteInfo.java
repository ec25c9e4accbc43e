/*
 * Holds two fixed time-and-distance values and returns one per routing strategy: strategy 0 gives
 * the primary value, 1 gives the secondary, and any other number throws IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.RouteInfo;
import com.google.android.libraries.navigation.RoutingOptions;
import com.google.android.libraries.navigation.TimeAndDistance;

public final class FixedRouteInfo implements RouteInfo {
  private TimeAndDistance primary;
  private TimeAndDistance secondary;

  public FixedRouteInfo(TimeAndDistance primary, TimeAndDistance secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final TimeAndDistance getTimeAndDistance(@RoutingOptions.RoutingStrategy int strategy) {
    switch (strategy) {
      case 0:
        return this.primary;
      case 1:
        return this.secondary;
      default:
        throw new IllegalArgumentException("Unknown routing strategy: " + strategy);
    }
  }

  /**
   * Shared instance whose lookups return null for strategies 0 and 1; other strategies still
   * throw.
   */
  public static final FixedRouteInfo EMPTY = new FixedRouteInfo(null, null);
}
