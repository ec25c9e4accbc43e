/*
 * Enum verifier shared through INSTANCE; isDefined is true exactly when
 * GuidanceStep.Side.forNumber maps the number to a constant, and false where it returns null.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class TurnTypeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new TurnTypeVerifier();

  private TurnTypeVerifier() {
  }

  @Override
  public final boolean isDefined(int number) {
    return GuidanceStep.Side.forNumber(number) != null;
  }
}
