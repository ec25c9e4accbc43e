/*
 * A singleton enum check that accepts a number only when RouteRequest.LocationProvider.forNumber
 * returns a constant for it rather than null.
 */
package com.google.android.libraries.navigation.internal.actions;

final class LocationProviderVerifier implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
  public static final com.google.android.libraries.navigation.internal.style.EnumVerifier INSTANCE = new LocationProviderVerifier();

  private LocationProviderVerifier() {
  }

  @Override
  public final boolean isInRange(int number) {
    return RouteRequest.LocationProvider.forNumber(number) != null;
  }

}
