/*
 * Singleton enum-range check whose isInRange accepts an int exactly when TrafficLevel.fromNumber
 * returns a non-null constant for it.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ManeuverVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new ManeuverVerifier();

  private ManeuverVerifier() {
  }

  @Override
  public final boolean isInRange(int i) {
    return TrafficLevel.fromNumber(i) != null;
  }
}
