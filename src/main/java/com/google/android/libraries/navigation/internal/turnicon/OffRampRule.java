/*
 * Turn-type rule pinned to the OFF_RAMP maneuver; it matches off-ramp steps with its exact turn
 * type and its side, or any side when its side is SIDE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.turnicon;

import com.google.android.libraries.navigation.internal.navdata.StepDetails.Side;
import com.google.android.libraries.navigation.internal.navdata.StepDetails.TurnType;

/** Rules for off-ramp maneuvers. */
final class OffRampRule extends TurnTypeRule {
  public OffRampRule(
      final Side side,
      final TurnType turnType,
      final boolean mirrored,
      final int drawableId) {
    // Off-ramp steps that none of these rules match fall through to the registry's plain OFF_RAMP
    // entry.
    super(
        com.google.android.libraries.navigation.internal.camera4.ManeuverType.OFF_RAMP,
        side,
        turnType,
        mirrored,
        drawableId);
  }
}
