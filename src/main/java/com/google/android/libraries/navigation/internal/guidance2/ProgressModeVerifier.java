package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ProgressModeVerifier implements EnumVerifier {
  private ProgressModeVerifier() {
  }
  public static final EnumVerifier INSTANCE = new ProgressModeVerifier();

  /**
   * @return {@code true} if the number maps to a {@link RouteProgress.ProgressMode} value.
   */
  @Override
  public final boolean isInRange(int value) {
    return RouteProgress.ProgressMode.forNumber(value) != null;
  }
}
