/*
 * Range check that accepts a number only when RecoveryConfig.RecoveryTrigger.forNumber maps it to
 * a constant.
 */
package com.google.android.libraries.navigation.internal.actions;

final class RecoveryTriggerVerifier implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
   public static final com.google.android.libraries.navigation.internal.style.EnumVerifier TRIGGER_VERIFIER = new RecoveryTriggerVerifier();

   private RecoveryTriggerVerifier() {
   }

   @Override
   public final boolean isInRange(int number) {
      // Accepts 0, 1 and 2: for example, 2 passes as SERVER_SIGNAL, while 3 gives null and is
      // rejected.
      return RecoveryConfig.RecoveryTrigger.forNumber(number) != null;
   }
}
