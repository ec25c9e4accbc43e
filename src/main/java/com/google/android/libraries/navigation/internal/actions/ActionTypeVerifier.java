/*
 * Tells the runtime whether an int names an ActionType constant by calling forNumber and checking
 * for null. For example, 31 is defined and 6 is not.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ActionTypeVerifier implements EnumVerifier {
   public static final EnumVerifier INSTANCE;

   private ActionTypeVerifier() {
   }

   @Override
   public final boolean isDefined(int value) {
      return ActionCommand.ActionType.forNumber(value) != null;
   }

   static {
      INSTANCE = new ActionTypeVerifier();
   }
}
