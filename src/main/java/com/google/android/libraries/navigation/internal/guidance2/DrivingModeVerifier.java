/*
 * Enum verifier used through its one shared INSTANCE; isDefined returns true exactly when
 * GuidanceStep.Turn.forNumber maps the number to a constant rather than null.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class DrivingModeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new DrivingModeVerifier();

  private DrivingModeVerifier() {
  }

  @Override
  public final boolean isDefined(int number) {
    return GuidanceStep.Turn.forNumber(number) != null;
  }
}
