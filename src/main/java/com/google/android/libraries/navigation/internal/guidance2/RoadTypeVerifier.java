/*
 * Enum verifier used through one INSTANCE; isDefined answers true exactly when
 * GuidanceStep.Heading.forNumber returns a constant for the number, not null.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class RoadTypeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new RoadTypeVerifier();

  private RoadTypeVerifier() {
  }

  @Override
  public final boolean isDefined(int number) {
    return GuidanceStep.Heading.forNumber(number) != null;
  }
}
