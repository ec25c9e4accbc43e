/*
 * Holds a latitude and a longitude as doubles, with a flags int, in the same message pattern as
 * the other telemetry types. One default instance is made and registered in the static block, a
 * builder is seeded from it, and a shared parser is built lazily.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class LatLngPoint extends
  ap_2<LatLngPoint, LatLngPoint.Builder> implements
  cl_2 {
  public static final LatLngPoint DEFAULT_INSTANCE;
  private static volatile ct_2<LatLngPoint> PARSER;
  public int flags_;
  public double lat_;
  public double lng_;

  private LatLngPoint() {}

  // Generated-message operations, selected by the operation's ordinal plus one.
  @Override
  protected final Object a(
    int method,
    Object object) {
    // Unknown operations break out of the switch and reach the throw after it, so any value
    // outside 1 to 7 ends in UnsupportedOperationException; for example, method 8 gives case 7.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Three entries, as many as the instance fields.
          Object[] objects = { "", "", "" };
          return ap_2.a(LatLngPoint.DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new LatLngPoint();
      case 4:
        return new LatLngPoint.Builder();
      case 5:
        return LatLngPoint.DEFAULT_INSTANCE;
      case 6:
        {
          ct_2<LatLngPoint> parser = LatLngPoint.PARSER;
          if (parser == null) {
            synchronized (LatLngPoint.class) {
              parser = LatLngPoint.PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(LatLngPoint.DEFAULT_INSTANCE);
                LatLngPoint.PARSER = parser;
              }
            }
          }

          return parser;
        }
      default:
        break;
    }

    throw new UnsupportedOperationException();
  }

  static {
    // Built through the private constructor, so both doubles start at 0.0 on the default instance.
    LatLngPoint defaultInstance = new LatLngPoint();
    DEFAULT_INSTANCE = defaultInstance;
    ap_2.a(LatLngPoint.class, defaultInstance);
  }

  public static final class Builder extends
    ap_2.b_2<LatLngPoint, LatLngPoint.Builder> implements
    cl_2 {
    Builder() {
      super(LatLngPoint.DEFAULT_INSTANCE);
    }
  }
}
