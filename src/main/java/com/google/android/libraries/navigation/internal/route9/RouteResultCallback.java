/*
 * Receives the outcome of a route request. A status is passed straight to future. A directions
 * item is converted using the controller's a field, stored in the controller together with the
 * request options, and then future is completed with OK.
 */
package com.google.android.libraries.navigation.internal.route9;

import com.google.android.libraries.navigation.internal.routing4.x_2;
import com.google.android.libraries.navigation.internal.routing6.v_2;
import com.google.android.libraries.navigation.internal.routing6.y_2;

/** Saves the received route into the controller and reports the result status. */
final class RouteResultCallback implements v_2 {
  private final r_2 controller;
  private final y_2 options;
  private final com.google.android.libraries.navigation.internal.si.b_2 future;
  RouteResultCallback(
      r_2 controller,
      y_2 options,
      com.google.android.libraries.navigation.internal.si.b_2 future) {
    this.controller = controller;
    this.options = options;
    this.future = future;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.sh.o_2 status) {
    future.a(status);
  }

  @Override
  public final void a(x_2 directionsStorageItem) {
    // The controller is locked only while the route is stored; future is completed after the lock
    // is released.
    synchronized (controller) {
      controller.a(
          com.google.android.libraries.navigation.internal.tg.f.a(directionsStorageItem,
              controller.a),
          options);
    }
    future.a(com.google.android.libraries.navigation.internal.sh.o_2.OK);
  }
}
