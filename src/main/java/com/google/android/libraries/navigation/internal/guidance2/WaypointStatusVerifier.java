/*
 * Accepts an int only when WaypointMatchResult.WaypointStatus.forNumber maps it to a constant, so
 * 0 through 4 pass and 5 fails.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class WaypointStatusVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new WaypointStatusVerifier();

  private WaypointStatusVerifier() {}

  @Override
  public final boolean a(int number) {
    return WaypointMatchResult.WaypointStatus.forNumber(number) != null;
  }
}
