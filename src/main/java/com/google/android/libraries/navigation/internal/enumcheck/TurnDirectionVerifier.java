/*
 * Reports an int as valid exactly when the maneuver TurnDirection.forNumber returns a constant, so
 * 0 through 11 pass while 12 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class TurnDirectionVerifier implements ay_2 {
   public static final ay_2 INSTANCE = new TurnDirectionVerifier();

   private TurnDirectionVerifier() {
   }

   @Override
   public final boolean a(int number) {
      return RouteGuidance.GuidanceStep.GuidanceSegment.GuidanceManeuver.TurnDirection.forNumber(number) != null;
   }
}
