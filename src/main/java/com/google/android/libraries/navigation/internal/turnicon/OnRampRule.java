/*
 * Turn-type rule pinned to the ON_RAMP maneuver; it matches on-ramp steps with its exact turn type
 * and its side, or any side when its side is SIDE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.turnicon;

import com.google.android.libraries.navigation.internal.navdata.StepDetails.Side;
import com.google.android.libraries.navigation.internal.navdata.StepDetails.TurnType;

/** Rules for on-ramp maneuvers. */
final class OnRampRule extends TurnTypeRule {
  public OnRampRule(
      final Side side,
      final TurnType turnType,
      final boolean mirrored,
      final int drawableId) {
    // On-ramp steps that none of these rules match fall through to the registry's plain ON_RAMP
    // entry.
    super(
        com.google.android.libraries.navigation.internal.camera4.ManeuverType.ON_RAMP,
        side,
        turnType,
        mirrored,
        drawableId);
  }
}
