package com.google.android.libraries.navigation.internal.instruction;

import com.google.android.libraries.navigation.internal.sv.Maneuver;
import com.google.android.libraries.navigation.internal.routing4.Origin;

/** Interface for constructing maneuvers for an origin. */
public interface ManeuverProvider {
  /**
   * Returns the maneuver built for the given origin.
   */
  Maneuver getManeuver(Origin status);
}
