/*
 * Accepts an int only when PlaceQuery.ImprecisionType.forNumber maps it to a constant, so 0 and 1
 * pass while 2 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ImprecisionTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new ImprecisionTypeVerifier();

  private ImprecisionTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return PlaceQuery.ImprecisionType.forNumber(number) != null;
  }
}
