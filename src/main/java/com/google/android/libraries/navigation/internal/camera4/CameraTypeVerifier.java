/*
 * Singleton enum-range check that accepts an int exactly when CameraSettings.CameraType.fromNumber
 * maps it, which covers 0, 1 and 2 and nothing else.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class CameraTypeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new CameraTypeVerifier();

  private CameraTypeVerifier() {
  }

  @Override
  public final boolean isInRange(int i) {
    return com.google.android.libraries.navigation.internal.camera4.CameraSettings.CameraType.fromNumber(i)
        != null;
  }
}
