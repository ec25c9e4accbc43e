/*
 * Singleton enum-range check: isInRange accepts an int exactly when ManeuverType.fromNumber
 * returns a non-null constant for it.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class CameraModeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new CameraModeVerifier();

  private CameraModeVerifier() {
  }

  @Override
  public final boolean isInRange(int i) {
    return ManeuverType.fromNumber(i) != null;
  }
}
