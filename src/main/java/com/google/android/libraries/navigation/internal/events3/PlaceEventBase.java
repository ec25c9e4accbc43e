package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentity;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routing4.RouteList;

/** Base class for navigation POI events keyed on a place. */
public class PlaceEventBase<T extends RouteIdentity> extends AbstractNavEvent {
  public final T place;

  public final RouteState source;

  /** Requires the route list to be absent or to have routes. */
  public final void validateRoute(RouteList route) {
    av_2.a(route == null || route.hasRoutes());
  }

  PlaceEventBase(T p, RouteState s) {
    this.place = p;
    this.source = s;
  }

  @Override
  public final PromptKind getEventType() {
    return PromptKind.NAVIGATION_POI;
  }

  @Override
  public final boolean isInterruptive() {
    return true;
  }

  @Override
  public final boolean isPersistent() {
    return true;
  }

  /** Events are equal when they have the same class and equal places. */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof PlaceEventBase) {
      @SuppressWarnings("unchecked")
      PlaceEventBase<? super T> other = (PlaceEventBase) obj;
      return other.getClass() == this.getClass() && ap_2.a(this.place, other.place);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return place == null ? 0 : place.hashCode();
  }
}
