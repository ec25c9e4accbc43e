package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.routestate.RouteState;

/** Interface for creating control object during guidance. */
public interface TripControllerProvider {
  /**
   * Called for each new route; the options object supplies formatted distance records.
   */
  TripController createController(RouteState origin, TripControllerOptions options);
}
