/*
 * Enum verifier shared through INSTANCE; isDefined accepts a number exactly when
 * TextComponent.TextComponentType.forNumber returns a constant for it rather than null.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class PrimaryStateVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new PrimaryStateVerifier();

  private PrimaryStateVerifier() {
  }

  @Override
  public final boolean isDefined(int number) {
    return TextComponent.TextComponentType.forNumber(number) != null;
  }
}
