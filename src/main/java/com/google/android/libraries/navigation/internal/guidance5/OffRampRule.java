/*
 * A TypedTurnRule fixed to the OFF_RAMP maneuver. It matches only off-ramp origins with the given
 * turn type and side, and any side when the rule's side is SIDE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Side;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Turn;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;

/** Maps routing off-ramp values onto guidance turn codes. */
final class OffRampRule extends TypedTurnRule {

  public OffRampRule(Side side, Turn type, int code) {
    super(ManeuverType.OFF_RAMP, side, type, code);
  }
}
