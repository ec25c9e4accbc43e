/*
 * Reports an int as valid exactly when Alert.AlertDetail.AlertSeverity.forNumber maps it to a
 * constant; INSTANCE is the only object this class creates.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class AltEnumVerifier implements ay_2 {
   public static final ay_2 INSTANCE = new AltEnumVerifier();

   private AltEnumVerifier() {
   }

   @Override
   public final boolean a(int number) {
      return Alert.AlertDetail.AlertSeverity.forNumber(number) != null;
   }
}
