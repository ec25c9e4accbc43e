/*
 * Reports an int as valid exactly when LaneGuidance.Lane.LaneTurnType.forNumber returns a
 * constant, so 0 through 5 pass and all other ints fail.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class LaneTurnTypeVerifier implements ay_2 {
   public static final ay_2 INSTANCE = new LaneTurnTypeVerifier();

   private LaneTurnTypeVerifier() {
   }

   @Override
   public final boolean a(int number) {
      return LaneGuidance.Lane.LaneTurnType.forNumber(number) != null;
   }
}
