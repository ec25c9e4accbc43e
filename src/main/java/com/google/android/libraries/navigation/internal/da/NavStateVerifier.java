/*
 * Range check for NavState numbers through a single shared instance: a value passes only when
 * NavState.forNumber maps it, which holds for 0 through 9.
 */
package com.google.android.libraries.navigation.internal.da;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class NavStateVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE;

  @Override
  public final boolean isInRange(int value) {
    if (NavStateProtos.NavStatus.NavState.forNumber(value) != null) {
      return true;
    }
    return false;
  }

  private NavStateVerifier() {
  }

  static {
    NavStateVerifier instance = new NavStateVerifier();
    INSTANCE = instance;
  }
}
