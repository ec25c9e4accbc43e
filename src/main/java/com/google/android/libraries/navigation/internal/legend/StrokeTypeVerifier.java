/*
 * Accepts a number exactly when LabelOptions.StrokeType.forNumber returns a constant for it;
 * INSTANCE is the only instance.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StrokeTypeVerifier implements ay_2 {
  public static final ay_2 INSTANCE = new StrokeTypeVerifier();

  private StrokeTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return LabelOptions.StrokeType.forNumber(number) != null;
  }
}
