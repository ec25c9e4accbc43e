/*
 * Bridges internal route state changes to a public arrival listener, reporting any Error or
 * RuntimeException the listener throws through ErrorReporter before rethrowing it.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.ArrivalEvent;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.Waypoint;
import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.routing6.RouteStateListener;
import com.google.android.libraries.navigation.internal.routing4.Stop;

final class ArrivalListenerAdapter implements RouteStateListener {
  private final Navigator.ArrivalListener listener;

  ArrivalListenerAdapter(Navigator.ArrivalListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onStateChanged(Stop stop, boolean arrived) {
    try {
      // A new Waypoint and ArrivalEvent are built on every call, and the arrived flag is passed
      // through unchanged.
      listener.onArrival(new ArrivalEvent(new Waypoint(stop), arrived));
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      // Rethrown after reporting so the caller still sees the failure.
      throw e;
    }
  }
}
