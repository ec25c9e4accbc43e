package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.sv.RoutePath;
import com.google.android.libraries.navigation.internal.routestate.RouteState;

/** Interface for constructing a RoutePath from RouteState updates. */
public interface PathController {
  RoutePath getTripState();

  /**
   * Accepts the next route state from which getTripState's path is built.
   */
  void updateState(RouteState status);
}
