/*
 * Accepts an int only when ProjectionEvent.DisplayMode.forNumber maps it to a constant, so 0
 * through 5 pass and 6 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class DisplayModeVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new DisplayModeVerifier();

  private DisplayModeVerifier() {
  }

  @Override
  public final boolean isInRange(int number) {
    return ProjectionEvent.DisplayMode.forNumber(number) != null;
  }
}
