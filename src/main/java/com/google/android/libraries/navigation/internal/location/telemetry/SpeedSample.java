/*
 * Holds a double speed and an int kind as a message that has no bitField0_ field, unlike most
 * telemetry types here. It follows the shared pattern: a static default instance registered at
 * class load, a builder seeded from it, and an operations switch that creates instances and
 * returns a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SpeedSample extends
  ap_2<SpeedSample, SpeedSample.Builder> implements
  cl_2 {
  public static final SpeedSample DEFAULT_INSTANCE;
  private static volatile ct_2<SpeedSample> PARSER;
  public double speed_;
  public int kind_;

  private SpeedSample() {}

  // Generated-message operations, selected by the operation's ordinal plus one.
  @Override
  protected final Object a(
    int method,
    Object object) {
    // Cases 0 and 1 ignore the instance: this type always answers with the byte 1 and returns null
    // for any argument, whereas RouteStep keeps a memoized byte.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = { "", "" };
          return ap_2.a(SpeedSample.DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new SpeedSample();
      case 4:
        return new SpeedSample.Builder();
      case 5:
        return SpeedSample.DEFAULT_INSTANCE;
      case 6:
        {
          ct_2<SpeedSample> parser = SpeedSample.PARSER;
          if (parser == null) {
            synchronized (SpeedSample.class) {
              parser = SpeedSample.PARSER;
              if (parser == null) {
                // The parser wraps DEFAULT_INSTANCE, so it can exist only after the static block
                // has run.
                parser = new ap_2.a_2<>(SpeedSample.DEFAULT_INSTANCE);
                SpeedSample.PARSER = parser;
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
    SpeedSample defaultInstance = new SpeedSample();
    DEFAULT_INSTANCE = defaultInstance;
    ap_2.a(SpeedSample.class, defaultInstance);
  }

  public static final class Builder extends
    ap_2.b_2<SpeedSample, SpeedSample.Builder> implements
    cl_2 {
    Builder() {
      super(SpeedSample.DEFAULT_INSTANCE);
    }
  }
}
