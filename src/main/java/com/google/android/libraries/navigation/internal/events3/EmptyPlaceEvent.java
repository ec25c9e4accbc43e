package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.routemodel.RouteIdentity;

/** A place event with neither a place nor a source state. */
public final class EmptyPlaceEvent extends PlaceEventBase<RouteIdentity> {
  /**
   * Both place and source are null, so hashCode gives 0 for this event.
   */
  protected EmptyPlaceEvent() {
    super(null, null);
  }
}
