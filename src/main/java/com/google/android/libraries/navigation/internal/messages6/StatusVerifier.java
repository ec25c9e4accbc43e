/*
 * Reports whether an int is a TimestampBatch.Status2 number by checking forNumber, so only 0 and 1
 * pass and 2 returns false.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class StatusVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE;
  private StatusVerifier() {
  }
  @Override
  public final boolean isInRange(int number) {
    return TimestampBatch.Status2.forNumber(number) != null;
  }

  static {
    INSTANCE = new StatusVerifier();
  }
}
