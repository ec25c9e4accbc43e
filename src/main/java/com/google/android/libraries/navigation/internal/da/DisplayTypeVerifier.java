/*
 * Range check for session display-type numbers through one shared static instance: a number passes
 * only when DisplayType.forNumber maps it, which holds for 0, 1 and 2.
 */
package com.google.android.libraries.navigation.internal.da;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class DisplayTypeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE;

  @Override
  public final boolean isInRange(int value) {
    if (NavStateProtos.SessionInfo.DisplayType.forNumber(value) != null) {
      return true;
    }
    return false;
  }

  private DisplayTypeVerifier() {
  }

  static {
    DisplayTypeVerifier instance = new DisplayTypeVerifier();
    INSTANCE = instance;
  }
}
