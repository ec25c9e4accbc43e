/*
 * Holds trip progress that is refreshed with updateNavState and read back as a Trip through
 * getNavState.
 */
package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.sv.Trip;
import com.google.android.libraries.navigation.internal.routestate.RouteState;

/** Holds the current trip progress state. */
public interface TripController {
  Trip getNavState();

  void updateNavState(RouteState status);
}
