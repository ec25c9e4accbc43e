package com.google.android.libraries.navigation.internal.route9;

import com.google.android.libraries.navigation.internal.el.n_2;
import com.google.android.libraries.navigation.internal.routing6.d_2;
import com.google.android.libraries.navigation.internal.events3.g_2;

/** Observes navigation state updates and forwards new guidance states to its owner. */
final class RouteStateListener
    implements com.google.android.libraries.navigation.internal.sp.j_2.e_2 {
  private final a_2 owner;
  RouteStateListener(a_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.sp.j_2.b_2 nextState) {
    // Holding the owner's lock keeps the reads and writes of e, g and f_2 consistent with
    // LocationUpdateHandler, which locks the same owner.
    synchronized (owner) {
      // Guidance states are handled only while owner.e is set; LocationUpdateHandler acts only
      // while it is clear.
      if (!owner.e) {
        return;
      }
      if (owner.i.f()) {
        g_2 guidedNavState = nextState.c();
        if (nextState.b() == null && guidedNavState == null) {
          // Neither a route nor a guidance state is present.
          owner.k();
          owner.l();
        }
        if (guidedNavState != null) {
          // The owner decides which guidance states are skipped.
          if (owner.a(guidedNavState)) {
            return;
          }
          owner.g = true;
          n_2 location = owner.q.c();
          owner.h_3.update(location != null ? location.o() : null, guidedNavState,
              owner.i.a());

          d_2 listener = owner.k;
          if (listener != null) {
            listener.a(guidedNavState.i.c());
          }

          // Only states with g set can reach the one-time listener below.
          if (!guidedNavState.g) {
            return;
          }

          // The listener is notified only once.
          if (owner.j != null && !owner.f_2) {
            // The flag is set before the call, so a re-entrant update on this thread sees it and
            // does not notify twice.
            owner.f_2 = true;
            owner.j.a(owner.i.a(), !owner.i.g());
          }
        }
      }
    }
  }
}
