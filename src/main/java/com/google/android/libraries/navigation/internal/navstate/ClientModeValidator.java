/*
 * Singleton range check that passes an int only when ClientMode.forNumber knows it: 0 to 3 pass,
 * while -1 or 4 fail.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ClientModeValidator implements EnumVerifier {
  public static final EnumVerifier INSTANCE;

    private ClientModeValidator() {}

    @Override
    public final boolean isInRange(int value) {
      return Session2.SessionState.ClientMode.forNumber(value) != null;
   }

   static {
     INSTANCE = new ClientModeValidator();
   }
}
