/*
 * A TypedTurnRule fixed to the ON_RAMP maneuver. It matches only on-ramp origins with the given
 * turn type and side, and any side when the rule's side is SIDE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Side;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceStep.Turn;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;

/** Maps routing on-ramp values onto guidance turn codes. */
final class OnRampRule extends TypedTurnRule {

  public OnRampRule(Side side, Turn type, int code) {
    super(ManeuverType.ON_RAMP, side, type, code);
  }
}
