/*
 * Singleton enum-range check whose isInRange accepts an int exactly when CameraSurface.fromNumber
 * returns non-null for it.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ViewSurfaceVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new ViewSurfaceVerifier();

  private ViewSurfaceVerifier() {
  }

  @Override
  public final boolean isInRange(int i) {
    return CameraSurface.fromNumber(i) != null;
  }
}
