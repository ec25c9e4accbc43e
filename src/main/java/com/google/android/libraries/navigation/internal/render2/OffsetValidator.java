/*
 * Singleton validator that accepts a number only when OffsetReference.fromNumber maps it to a
 * constant, so 0, 1 and 2 pass and every other number fails.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.style.ay_2;

/** Verifies offset coordinate space */
final class OffsetValidator implements ay_2 {
  public static final ay_2 INSTANCE = new OffsetValidator();

  private OffsetValidator() {
  }

  @Override
  public final boolean a(int number) {
    return LineStyleProto.LineStyle.StyleOffset.OffsetReference.fromNumber(number) != null;
  }
}
