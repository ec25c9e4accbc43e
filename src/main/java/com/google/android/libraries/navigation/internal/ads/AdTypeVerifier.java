/*
 * A stateless singleton that accepts a number only when AdType.forNumber maps it to a constant, so
 * 0 to 5 pass.
 */
package com.google.android.libraries.navigation.internal.ads;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class AdTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new AdTypeVerifier();
  private AdTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return AdType.forNumber(number) != null;
  }
}
