/*
 * Concrete place event on a route identity; equality, hash code and the fixed NAVIGATION_POI kind
 * all come from PlaceEventBase.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.routemodel.RouteIdentity;
import com.google.android.libraries.navigation.internal.routestate.RouteState;

/** Navigation POI event for a route identity. */
public final class PlaceEvent extends PlaceEventBase<RouteIdentity> {
  /**
   * Either argument may be null, and only p affects equals and hashCode.
   */
  public PlaceEvent(final RouteIdentity p, final RouteState s) {
    super(p, s);
  }
}
