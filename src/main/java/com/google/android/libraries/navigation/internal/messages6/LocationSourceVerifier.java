/*
 * Singleton check that accepts an int exactly when MapConfig.LocationSource2.forNumber maps it, so
 * 0, 1 and 2 pass while 3 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ay_2;

/**
 * Accepts only the numbers of known MapConfig.LocationSource2 constants.
 */
final class LocationSourceVerifier implements ay_2
{
  public static final ay_2 INSTANCE = new LocationSourceVerifier();

  private LocationSourceVerifier() {}

  @Override
  public final boolean a(int i)
  {
    return MapConfig.LocationSource2.forNumber(i) != null;
  }
}
