/*
 * Reports whether an int is a known ResponseCode number by asking forNumber, so only 0, 1 and 2
 * pass. Callers share the single INSTANCE, since the private constructor allows no other.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

/** Generated helper class to verify EnumLite types. */
final class ResponseCodeVerifier
    implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
  private ResponseCodeVerifier() {}

  @Override
  public final boolean isInRange(int number) {
    return com.google.android.libraries.navigation.internal.overlay.TelemetryEvents.EventResponse.ResponseCode.forNumber(number) != null;
  }

  public static final EnumVerifier INSTANCE = new ResponseCodeVerifier();
}
