/*
 * Holds a long millisecond timestamp and an int count as a message type, built the same way as the
 * telemetry messages. A default instance is made and registered in the static block, a builder is
 * seeded from it, and a switch of operations returns new instances, the default instance or a
 * lazily built parser.
 */
package com.google.android.libraries.navigation.internal.timing;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class TimingRecord extends
  ap_2<TimingRecord, TimingRecord.Builder> implements
  cl_2 {
  public static final TimingRecord DEFAULT_INSTANCE;
  private static volatile ct_2<TimingRecord> PARSER;
  public long timestampMillis_;
  public int count_;

  private TimingRecord() {}

  // Generated-message operations, selected by the operation's ordinal plus one.
  @Override
  protected final Object a(
    int method,
    Object object) {
    // Method 7 gives case 6, the parser; method 8 or above, or 0 and below, breaks out and throws
    // after the switch.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // Two entries, as many as the instance fields.
          Object[] objects = { "", "" };
          return ap_2.a(TimingRecord.DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new TimingRecord();
      case 4:
        return new TimingRecord.Builder();
      case 5:
        return TimingRecord.DEFAULT_INSTANCE;
      case 6:
        {
          ct_2<TimingRecord> parser = TimingRecord.PARSER;
          if (parser == null) {
            synchronized (TimingRecord.class) {
              parser = TimingRecord.PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(TimingRecord.DEFAULT_INSTANCE);
                TimingRecord.PARSER = parser;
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
    // timestampMillis_ and count_ stay 0 on this instance, so reading either from DEFAULT_INSTANCE
    // gives zero.
    TimingRecord defaultInstance = new TimingRecord();
    DEFAULT_INSTANCE = defaultInstance;
    ap_2.a(TimingRecord.class, defaultInstance);
  }

  public static final class Builder extends
    ap_2.b_2<TimingRecord, TimingRecord.Builder> implements
    cl_2 {
    Builder() {
      super(TimingRecord.DEFAULT_INSTANCE);
    }
  }
}
