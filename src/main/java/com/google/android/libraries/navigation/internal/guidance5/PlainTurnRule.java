/*
 * A TypedTurnRule fixed to the TURN maneuver. It matches only turn origins with the given turn
 * type and side, and any side when the rule's side is SIDE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Side;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Turn;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;

/** Maps routing non-ramp turn values onto guidance turn codes. */
final class PlainTurnRule extends TypedTurnRule {

  public PlainTurnRule(Side side, Turn type, int code) {
    super(ManeuverType.TURN, side, type, code);
  }
}
