/*
 * Reports an int as valid exactly when the maneuver RecommendationStatus.forNumber returns a
 * constant, so only 0, 1 and 2 pass; INSTANCE is the only object this class creates.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RecommendationStatusVerifier implements ay_2 {
   public static final ay_2 INSTANCE = new RecommendationStatusVerifier();

   private RecommendationStatusVerifier() {
   }

   @Override
   public final boolean a(int number) {
      return RouteGuidance.GuidanceStep.GuidanceSegment.GuidanceManeuver.RecommendationStatus.forNumber(number) != null;
   }
}
