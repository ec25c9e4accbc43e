/*
 * Range check that accepts a number only when RecoveryConfig.RecoveryAction.forNumber maps it to a
 * constant.
 */
package com.google.android.libraries.navigation.internal.actions;

final class RecoveryActionVerifier implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
   public static final com.google.android.libraries.navigation.internal.style.EnumVerifier ACTION_VERIFIER = new RecoveryActionVerifier();

   private RecoveryActionVerifier() {
   }

   @Override
   public final boolean isInRange(int number) {
      // Accepts 0 to 7: for example, 7 gives LOGGING_ONLY and passes, while 8 or -1 gives null and
      // fails.
      return RecoveryConfig.RecoveryAction.forNumber(number) != null;
   }
}
