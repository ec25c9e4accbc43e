/*
 * Returns true for a number only if LabelOptions.StyleType.forNumber maps it to a constant,
 * through the single shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StyleTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new StyleTypeVerifier();

  private StyleTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return LabelOptions.StyleType.forNumber(number) != null;
  }
}
