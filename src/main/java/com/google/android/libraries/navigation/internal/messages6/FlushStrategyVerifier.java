/*
 * Answers whether an int is a known LoggingConfig.FlushStrategy number by asking forNumber for a
 * constant, so 0 through 3 pass and 4 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class FlushStrategyVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE;
  private FlushStrategyVerifier() {
  }
  @Override
  public final boolean isInRange(int number) {
    return LoggingConfig.FlushStrategy.forNumber(number) != null;
  }

  static {
    INSTANCE = new FlushStrategyVerifier();
  }
}
