/*
 * Reports an int as valid exactly when RoutingPreferences.RoutingScope.forNumber returns a
 * constant, so only 0 through 3 pass.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RoutingScopeVerifier implements ay_2 {
   public static final ay_2 INSTANCE = new RoutingScopeVerifier();

   private RoutingScopeVerifier() {
   }

   @Override
   public final boolean a(int number) {
      return RoutingPreferences.RoutingScope.forNumber(number) != null;
   }
}
