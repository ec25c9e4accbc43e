package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.sv.RouteOptions;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routing4.Origin;

/** Provider for constructing distance records from current route state. */
public interface TripControllerOptions {
  /**
   * Returns a record with no source distance; DistanceFormatter formats zero here.
   */
  RouteOptions getInstruction();

  /**
   * Formats the distance carried by the given origin.
   */
  RouteOptions getInstructionForRoute(Origin origin);

  RouteOptions getInstructionForState(RouteState state);

  /** Called to update distance units. */
  void setDistanceUnits(DistanceSettings.DistanceUnits distanceUnits);
}
