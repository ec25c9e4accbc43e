/*
 * Accepts an int only when ToggleSettings.Toggle.ToggleState.forNumber returns a constant for it,
 * and returns false otherwise.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.ay_2;

/** Validates enums. */
final class ModeChecker implements ay_2 {

  /** Instance */
  public static final ay_2 INSTANCE = new ModeChecker();

  private ModeChecker() {}

  @Override
  public final boolean a(int number) {
    return ToggleSettings.Toggle.ToggleState.forNumber(number) != null;
  }
}
