/*
 * Lists two route time kinds with the numbers 0 and 1, converts numbers back to constants, and
 * returns TimeZoneModeVerifier as its verifier, which accepts exactly the numbers this enum's
 * forNumber knows.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum RouteTimeType implements EnumLite {
  DEPARTURE(0),
  ARRIVAL(1);

  public final int value;

  RouteTimeType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  /**
   * Only 0 and 1 map to constants; forNumber(2) or forNumber(-1) returns null.
   */
  public static RouteTimeType forNumber(int i) {
    if (i == 0) {
      return DEPARTURE;
    } else if (i != 1) {
      return null;
    } else {
      return ARRIVAL;
    }
  }

  public static EnumVerifier internalGetVerifier() {
    return TimeZoneModeVerifier.INSTANCE;
  }

  @Override
  public final String toString() {
    // The debug text gives the class name, the identity hash in hex, the number and the name, e.g.
    // ending in number=1 name=ARRIVAL>.
    StringBuilder sb = new StringBuilder();
    sb.append("<");
    sb.append(RouteTimeType.class.getName());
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
