/*
 * Adds an exact turn-type key to the base rule: matches requires the step's turn type to equal the
 * stored one, then applies the inherited maneuver and side test. The turn, on-ramp and off-ramp
 * rules extend it with a fixed maneuver. matches is final, so all of them share this test.
 */
package com.google.android.libraries.navigation.internal.turnicon;

import com.google.android.libraries.navigation.internal.navdata.StepDetails.Side;
import com.google.android.libraries.navigation.internal.navdata.StepDetails.TurnType;

/** Rules for maneuvers that require a turn type. */
class TurnTypeRule extends TurnIconRegistry.ManeuverType {
  private final TurnType turnType;

  public TurnTypeRule(
      final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver, final Side side, final TurnType turnType,
      final boolean mirrored, final int drawableId) {
    super(maneuver, side, mirrored, drawableId);
    this.turnType = turnType;
  }

  @Override
  public final boolean matches(
          final com.google.android.libraries.navigation.internal.camera4.ManeuverType maneuver,
          final Side side,
          final TurnType turnType,
          final int n) {
    return this.turnType == turnType && super.matches(maneuver, side, turnType, n);
  }
}
