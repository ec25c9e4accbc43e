package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Side;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.routing4.Origin;

/** Maps routing maneuver and side values onto guidance turn codes. */
class TurnRule {
  public TurnRule(ManeuverType maneuver, Side side, int code) {
    this.maneuver = maneuver;
    this.side = side;
    this.code = code;
  }

  /** True if the rule matches the given values. */
  public boolean matches(Origin origin) {
    // SIDE_UNSPECIFIED in a rule matches any origin side; an unspecified origin side only matches
    // such rules.
    return maneuver == origin.maneuver && (side == Side.SIDE_UNSPECIFIED || side == origin.side);
  }

  /**
   * Not final because RoundaboutRule overwrites it after the super constructor runs.
   */
  public ManeuverType maneuver;
  public final Side side;
  public int code;
}
