package com.google.android.libraries.navigation.internal.route9;

import com.google.android.libraries.geo.mapcore.api.model.af_2;
import com.google.android.libraries.navigation.internal.routes.y_2;

/** Handles position update events from the event bus for its owner. */
final class LocationUpdateHandler {
  private final a_2 owner;
  LocationUpdateHandler(a_2 owner) {
    this.owner = owner;
  }

  /**
   * Runs only while owner.e is clear, the opposite of RouteStateListener.
   */
  public final void onPositionUpdate(y_2 positionUpdateEvent) {
    af_2 mrp_before = null;
    synchronized (owner) {
      if (owner.e) {
        return;
      }
      if (!owner.i.b.b().isEmpty()) {
        mrp_before = this.owner.i.b.d().i;
      }
      // There is nothing to switch when no route is stored or the event's value equals the current
      // one.
      if (mrp_before == null || mrp_before.equals(positionUpdateEvent.a.i)) {
        return;
      }
      int index = this.owner.i.b.a(positionUpdateEvent.a.i);
      // A negative index means no stored route matches the event's value.
      if (index < 0) {
        return;
      }

      // Switch to the route that matches the reported position and post the new state.
      owner.a(this.owner.i.b.b(index));
      owner.c.a(new com.google.android.libraries.navigation.internal.sq.a_2(owner.i,
          this.owner.o));
    }
  }
}
