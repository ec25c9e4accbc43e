/*
 * Singleton enum-range check that accepts an int exactly when DriverAttention.fromNumber maps it,
 * which holds for 0, 1, 2 and 3 only.
 */
package com.google.android.libraries.navigation.internal.driver;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class DriverAttentionVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new DriverAttentionVerifier();

  private DriverAttentionVerifier() {
  }

  @Override
  public final boolean isInRange(int i) {
    return DriverAttention.fromNumber(i) != null;
  }
}
