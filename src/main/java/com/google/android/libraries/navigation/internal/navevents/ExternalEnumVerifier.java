/*
 * Accepts an int exactly when RerouteInfo.RerouteType.fromNumber returns a non-null value for it,
 * and rejects every other number.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ExternalEnumVerifier
  implements ay_2
{
  public static final ay_2 INSTANCE = new ExternalEnumVerifier();

  private ExternalEnumVerifier() {
  }

  public final boolean a(int value) {
    return RerouteInfo.RerouteType.fromNumber(value) != null;
  }
}
