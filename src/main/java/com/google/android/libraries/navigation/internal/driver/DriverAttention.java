/*
 * Names four driver attention levels, numbered 0 to 3, for int-coded fields; fromNumber converts
 * numbers back to constants, and validator exposes a verifier singleton that accepts the same
 * numbers.
 */
package com.google.android.libraries.navigation.internal.driver;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum DriverAttention implements EnumLite {

  UNKNOWN_DRIVER_ATTENTION(0),

  INFO(1),

  WARNING(2),

  SEVERE(3);

  private final int value;

  private DriverAttention(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  @Override public final String toString() {
    // Yields text such as <...DriverAttention@hash number=2 name=WARNING>, where the hash is the
    // identity hash and varies between runs.
    return "<" + DriverAttention.class.getName() + "@" + Integer
        .toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
  }

  public static DriverAttention fromNumber(int i) {
    switch (i) {
      case 0:
        return UNKNOWN_DRIVER_ATTENTION;
      case 1:
        return INFO;
      case 2:
        return WARNING;
      case 3:
        return SEVERE;
      // Any number other than 0 to 3, such as 4, returns null, not UNKNOWN_DRIVER_ATTENTION.
      default:
        return null;
    }
  }

  public static EnumVerifier validator() {
    return DriverAttentionVerifier.INSTANCE;
  }
}
