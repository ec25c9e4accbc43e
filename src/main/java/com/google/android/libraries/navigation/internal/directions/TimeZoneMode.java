/*
 * Lists the two time zone modes with the numbers 1 and 2, maps numbers back to constants and
 * builds a debug string; no constant uses 0.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum TimeZoneMode implements EnumLite {
  UTC(1),
  LOCAL_TIMEZONE(2);

  public final int value;

  TimeZoneMode(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  /**
   * 1 gives UTC, 2 gives LOCAL_TIMEZONE, and every other number, 0 included, gives null.
   */
  public static TimeZoneMode forNumber(int i) {
    if (i == 1) {
      return UTC;
    } else if (i != 2) {
      return null;
    } else {
      return LOCAL_TIMEZONE;
    }
  }

  public static EnumVerifier internalGetVerifier() {
    return IntEnumVerifier.INSTANCE;
  }

  @Override
  public final String toString() {
    // The output ends like number=2 name=LOCAL_TIMEZONE>, after the class name and the identity
    // hash in hex.
    StringBuilder sb = new StringBuilder();
    sb.append("<");
    sb.append(TimeZoneMode.class.getName());
    sb.append("@");
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" number=");
    sb.append(value);
    sb.append(" name=");
    sb.append(name());
    sb.append(">");
    return sb.toString();
  }
}
