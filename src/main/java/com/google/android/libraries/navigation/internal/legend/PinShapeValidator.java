/*
 * Reports whether an integer names a PinStyle.PinShape constant, as the shared verifier returned
 * by PinShape.verifier().
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class PinShapeValidator implements EnumVerifier {
   public static final EnumVerifier instance = new PinShapeValidator();

   private PinShapeValidator() {
   }

   @Override
   public final boolean isInRange(int number) {
      boolean valid;
      // For example, 2 maps to ROUNDED_RECT and is accepted, while 0 or 4 gets null and is
      // rejected.
      if(PinStyle.PinShape.forNumber(number) != null) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
