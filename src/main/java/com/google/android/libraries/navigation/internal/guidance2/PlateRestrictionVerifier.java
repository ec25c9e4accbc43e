/*
 * Accepts a number only when TrafficRules.PlateRestriction.fromNumber maps it to a constant, so 0
 * through 18 pass and any other int fails, through one shared stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class PlateRestrictionVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new PlateRestrictionVerifier();
  
  private PlateRestrictionVerifier() {
  }
  
  @Override
  public final boolean a(int number) {
    return TrafficRules.PlateRestriction.fromNumber(number) != null;
  }
}
