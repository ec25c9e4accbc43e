/*
 * Checks an int against LoggingConfig.LogDestination.forNumber, which knows only 1 through 5, so 0
 * is out of range here while 3 passes.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class LogDestinationVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE;
  private LogDestinationVerifier() {
  }
  @Override
  public final boolean isInRange(int number) {
    return LoggingConfig.LogDestination.forNumber(number) != null;
  }

  static {
    INSTANCE = new LogDestinationVerifier();
  }
}
