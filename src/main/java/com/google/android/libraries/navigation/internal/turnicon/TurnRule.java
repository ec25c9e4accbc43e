/*
 * Turn-type rule pinned to the TURN maneuver; it matches by exact turn type plus side, and a
 * SIDE_UNSPECIFIED rule accepts any side, as the TURN_KEEP straight entry does.
 */
package com.google.android.libraries.navigation.internal.turnicon;

import com.google.android.libraries.navigation.internal.navdata.StepDetails.Side;
import com.google.android.libraries.navigation.internal.navdata.StepDetails.TurnType;

/** Rules for turn maneuvers. */
final class TurnRule extends TurnTypeRule {
  public TurnRule(
      final Side side,
      final TurnType turnType,
      final boolean mirrored,
      final int drawableId) {
    super(
        com.google.android.libraries.navigation.internal.camera4.ManeuverType.TURN,
        side,
        turnType,
        mirrored,
        drawableId);
  }
}
