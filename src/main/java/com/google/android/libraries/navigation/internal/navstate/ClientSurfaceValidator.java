/*
 * Singleton range check that passes an int only when ClientSurface.forNumber knows it: 0 through
 * 10 pass, while 11 or any negative fails.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ClientSurfaceValidator implements EnumVerifier {
  public static final EnumVerifier INSTANCE;

  private ClientSurfaceValidator() {}

  @Override
  public final boolean isInRange(int value) {
    return Session2.SessionState.ClientSurface.forNumber(value) != null;
  }

  static {
    INSTANCE = new ClientSurfaceValidator();
  }
}
