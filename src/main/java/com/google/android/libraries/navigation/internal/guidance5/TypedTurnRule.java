/*
 * Extends TurnRule with a required turn type. An origin matches only when its turn type equals the
 * rule's and the base maneuver-and-side test also passes.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Side;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Turn;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.routing4.Origin;

/** A TurnRule that also has to match the turn type. */
class TypedTurnRule extends TurnRule {

  private final Turn turnType;

  public TypedTurnRule(ManeuverType maneuver, Side side, Turn type, int code) {
    super(maneuver, side, code);
    turnType = type;
  }

  @Override
  public final boolean matches(Origin origin) {
    // The turn-type comparison runs first and short-circuits, so the base test runs only on a type
    // match. Being final, this check cannot be changed by the ramp and plain-turn subclasses.
    return turnType == origin.turnType && super.matches(origin);
  }
}
