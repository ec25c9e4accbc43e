/*
 * A singleton enum check that accepts a number only when RouteRequest.Fix.SourceType.forNumber
 * maps it to a constant, that is, when the lookup returns non-null.
 */
package com.google.android.libraries.navigation.internal.actions;

final class FixSourceTypeVerifier implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
  public static final com.google.android.libraries.navigation.internal.style.EnumVerifier INSTANCE = new FixSourceTypeVerifier();

  private FixSourceTypeVerifier() {
  }

  @Override
  public final boolean isInRange(int number) {
    return RouteRequest.Fix.SourceType.forNumber(number) != null;
  }

}
