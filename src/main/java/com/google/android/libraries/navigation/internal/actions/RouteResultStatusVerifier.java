/*
 * A singleton enum check that accepts a number only when
 * RouteRequest.RouteResult.Status2.forNumber returns a constant for it rather than null.
 */
package com.google.android.libraries.navigation.internal.actions;

final class RouteResultStatusVerifier implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
  public static final com.google.android.libraries.navigation.internal.style.EnumVerifier INSTANCE = new RouteResultStatusVerifier();

  private RouteResultStatusVerifier() {
  }

  @Override
  public final boolean isInRange(int number) {
    return RouteRequest.RouteResult.Status2.forNumber(number) != null;
  }

}
