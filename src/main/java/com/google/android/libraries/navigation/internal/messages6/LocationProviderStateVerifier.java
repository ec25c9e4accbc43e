/*
 * Tells whether an int names a LocationProviderState by checking forNumber for null, so 0 through
 * 4 are in range and 5 is not.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class LocationProviderStateVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE;
  private LocationProviderStateVerifier() {
  }
  @Override
  public final boolean isInRange(int number) {
    return LocationProviderState.forNumber(number) != null;
  }

  static {
    INSTANCE = new LocationProviderStateVerifier();
  }
}
