/*
 * Singleton enum-range check that accepts an int exactly when ZoomUnit.fromNumber returns a
 * non-null constant for it.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ZoomUnitVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new ZoomUnitVerifier();

  private ZoomUnitVerifier() {
  }

  @Override
  public final boolean isInRange(int i) {
    return ZoomUnit.fromNumber(i) != null;
  }
}
