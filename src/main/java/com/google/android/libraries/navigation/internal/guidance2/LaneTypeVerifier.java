/*
 * Enum verifier used through its single INSTANCE; isDefined is true only for numbers that
 * GuidanceStep.DisplaySettings.DisplayUnits.forNumber maps to a constant, and false where it
 * returns null.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class LaneTypeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new LaneTypeVerifier();

  private LaneTypeVerifier() {
  }

  @Override
  public final boolean isDefined(int number) {
    return GuidanceStep.DisplaySettings.DisplayUnits.forNumber(number) != null;
  }
}
