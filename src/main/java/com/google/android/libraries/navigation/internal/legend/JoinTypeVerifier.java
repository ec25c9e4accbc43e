/*
 * Accepts a number exactly when LegendStyle.fromNumber maps it to a constant; the private
 * constructor leaves INSTANCE as the only instance.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class JoinTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new JoinTypeVerifier();

  private JoinTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return LegendStyle.fromNumber(number) != null;
  }
}
