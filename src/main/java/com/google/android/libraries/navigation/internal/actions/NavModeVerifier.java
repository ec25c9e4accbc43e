/*
 * A singleton enum check that accepts a number only when RouteRequest.NavMode.forNumber returns a
 * constant for it rather than null.
 */
package com.google.android.libraries.navigation.internal.actions;

final class NavModeVerifier implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
  public static final com.google.android.libraries.navigation.internal.style.EnumVerifier INSTANCE = new NavModeVerifier();

  private NavModeVerifier() {
  }

  @Override
  public final boolean isInRange(int number) {
    return RouteRequest.NavMode.forNumber(number) != null;
  }

}
