/*
 * A TurnRule for roundabout maneuvers that matches on maneuver, exact turn type and exact side. An
 * origin whose maneuver is ROUNDABOUT_EXIT is the exception and matches on maneuver alone. Unlike
 * TurnRule, SIDE_UNSPECIFIED here matches only an origin whose side is also unspecified.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Side;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Turn;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.routing4.Origin;

/**
 * Maps routing roundabout values onto guidance turn codes. Turn type and side are ignored for
 * roundabout exits.
 */
final class RoundaboutRule extends TurnRule {

  private final Turn turnType;

  public RoundaboutRule(Side side, Turn type, int code) {
    this(ManeuverType.ROUNDABOUT_ENTER_AND_EXIT, side, type, code);
  }

  @Override
  public final boolean matches(Origin origin) {
    if (origin.maneuver == ManeuverType.ROUNDABOUT_EXIT) {
      // True only when this rule's maneuver is also ROUNDABOUT_EXIT, whatever the turn type or
      // side. In TurnClassifier only the code-62 rule qualifies.
      return origin.maneuver == maneuver;
    }
    return origin.maneuver == maneuver && origin.turnType == turnType && origin.side == side;
  }

  public RoundaboutRule(ManeuverType maneuver, Side side, Turn type, int code) {
    // The base maneuver is set to ROUNDABOUT_ENTER_AND_EXIT and then overwritten with the given
    // maneuver on the following lines, which works only because TurnRule.maneuver is not final.
    super(ManeuverType.ROUNDABOUT_ENTER_AND_EXIT, side, code);
    this.turnType = type;
    this.maneuver = maneuver;
  }
}
