/*
 * Reports an int as valid exactly when LaneGuidance.RouteStatus.forNumber returns a constant, so
 * only 0 through 3 pass.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RouteStatusVerifier implements ay_2 {
   public static final ay_2 INSTANCE = new RouteStatusVerifier();

   private RouteStatusVerifier() {
   }

   @Override
   public final boolean a(int number) {
      return LaneGuidance.RouteStatus.forNumber(number) != null;
   }
}
