/*
 * Singleton enum-range check that accepts an int exactly when CameraSettings.ViewMode.fromNumber
 * maps it, which is the range 0 to 12.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ViewModeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new ViewModeVerifier();

  private ViewModeVerifier() {
  }

  @Override
  public final boolean isInRange(int i) {
    return com.google.android.libraries.navigation.internal.camera4.CameraSettings.ViewMode.fromNumber(i) != null;
  }
}
