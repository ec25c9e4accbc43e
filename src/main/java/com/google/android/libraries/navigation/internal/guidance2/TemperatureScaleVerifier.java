/*
 * Accepts an int only when WaypointMatchResult.TemperatureInfo.TemperatureScale.forNumber maps it
 * to a constant, so 0 through 2 pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class TemperatureScaleVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new TemperatureScaleVerifier();

  private TemperatureScaleVerifier() {}

  @Override
  public final boolean a(int number) {
    return WaypointMatchResult.TemperatureInfo.TemperatureScale.forNumber(number) != null;
  }
}
