/*
 * Answers true only for numbers StyleResourceType.fromNumber maps to a constant, 1 through 6,
 * through one shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.styling3;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class EnumValidator implements ay_2 {
  private EnumValidator() {
  }

  @Override
  public final boolean a(int number) {
    return StyleResourceType.fromNumber(number) != null;
  }

  public static final ay_2 INSTANCE = new EnumValidator();
}
