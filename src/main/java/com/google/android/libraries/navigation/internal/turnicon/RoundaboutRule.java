/*
 * Roundabout icon rule that matches on maneuver, mirroring, turn type and exact side, while for
 * ROUNDABOUT_EXIT it matches on maneuver and mirroring alone. The registry's scan calls
 * matchesRoundabout for these rules instead of the inherited matches, and passes orientation LEFT
 * as the mirrored flag.
 */
package com.google.android.libraries.navigation.internal.turnicon;

import com.google.android.libraries.navigation.internal.navdata.StepDetails.Side;
import com.google.android.libraries.navigation.internal.navdata.StepDetails.TurnType;

/** Rules for roundabout maneuvers. */
final class RoundaboutRule extends TurnIconRegistry.ManeuverType {
  private final TurnType turnType;

  public RoundaboutRule(
      final Side side,
      final TurnType turnType,
      final int unusedTurnAngle,
      final boolean mirrored,
      final int drawableId) {
    // Fixes the maneuver to ROUNDABOUT_ENTER_AND_EXIT. The five-argument constructor below takes
    // an explicit maneuver, which the ROUNDABOUT_ENTER and ROUNDABOUT_EXIT entries use.
    this(
        com.google.android.libraries.navigation.internal.camera4.ManeuverType.ROUNDABOUT_ENTER_AND_EXIT,
        side,
        turnType,
        mirrored,
        drawableId);
  }

  public RoundaboutRule(
      final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver,
      final Side side,
      final TurnType turnType,
      final boolean mirrored,
      final int drawableId) {
    super(maneuver, side, mirrored, drawableId);
    this.turnType = turnType;
  }

  public final boolean matchesRoundabout(
      final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver,
      final Side side,
      final TurnType turnType,
      final boolean mirrored) {
    final boolean b = this.maneuver == maneuver && this.mirrored == mirrored;
    // Roundabout exits only depend on the maneuver and the mirroring.
    if (maneuver == com.google.android.libraries.navigation.internal.camera4.ManeuverType.ROUNDABOUT_EXIT) {
      return b;
    }
    final boolean b2 = b && this.turnType == turnType;
    // Side is compared exactly, so SIDE_UNSPECIFIED matches nothing else here: the TURN_STRAIGHT
    // and TURN_UTURN rules match only steps whose side is also SIDE_UNSPECIFIED.
    return b2 && this.side == side;
  }
}
