/*
 * Tells whether a number maps to a Passability constant by testing forNumber for null: a(1) is
 * true and a(5) is false.
 */
package com.google.android.libraries.navigation.internal.passability;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class PassabilityVerifier implements ay_2
{
  public static final ay_2 INSTANCE =
          new PassabilityVerifier();

  private PassabilityVerifier() {
  }

  @Override
  public final boolean a(int number) {
    return Passability.forNumber(number) != null;
  }
}
