/*
 * Defines a message that carries a stop reason number and a bit field, along with the StopReason
 * enum whose numbers it accepts. The base class calls a(...) with an operation number, and the
 * switch maps each number to a constant, a new instance, a builder, the default instance or a
 * parser created once on demand. The field-table operation passes StopReasonVerifier's instance,
 * which accepts only numbers that StopReason.forNumber recognizes. The static block registers the
 * default instance before publishing it, and the builder and parser are built from it.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class GuidanceStopMessage extends
    ap_2<GuidanceStopMessage, GuidanceStopMessage.GuidanceStopMessageBuilder> implements
    cl_2 {
  /**
   * Assigned once in the static block and used as the starting point for every builder and for the
   * parser.
   */
  public static final GuidanceStopMessage DEFAULT_INSTANCE;
  public int bitField0;
  /**
   * Stores the raw number; StopReason.forNumber turns it back into a constant and returns null for
   * values outside 0 to 2.
   */
  public int reason;
  public static final class GuidanceStopMessageBuilder extends
      ap_2.b_2<GuidanceStopMessage, GuidanceStopMessageBuilder> implements
      cl_2 {
    GuidanceStopMessageBuilder() {
      super(GuidanceStopMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int what, Object arg) {
    // Operation numbers 1 to 7 become cases 0 to 6; any other input, including 0, throws
    // UnsupportedOperationException.
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // The verifier accepts 0, 1 and 2 and rejects every other number, because it defers to
          // StopReason.forNumber.
          Object[] os = new Object[]{"", "", StopReason.internalValueVerifier()};
          return ap_2.a(DEFAULT_INSTANCE, "", os);
        }
      case 3:
        {
          return new GuidanceStopMessage();
        }
      case 4:
        {
          return new GuidanceStopMessageBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // Double-checked locking: the volatile read skips the lock once a parser exists, and the
          // re-check under the class lock stops a second parser from being created.
          ct_2<GuidanceStopMessage> parser_ = parser;
          if (parser_ == null) {
            synchronized (GuidanceStopMessage.class) {
              parser_ = parser;
              if (parser_ == null) {
                parser_ = new ap_2.a_2<>(DEFAULT_INSTANCE);
                parser = parser_;
              }
            }
          }
          return parser_;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private GuidanceStopMessage() {
  }

  public enum StopReason implements aw_2 {
    UNKNOWN_REASON(0),
    CANCELLED_BY_USER(1),
    ARRIVED_AT_WAYPOINT(2),
    ;

    public final int value;

    StopReason(int value) {
      this.value = value;
    }

    /**
     * Unknown numbers return null instead of throwing, so forNumber(5) yields null and callers
     * must check for it.
     */
    public static StopReason forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_REASON;
        case 1: return CANCELLED_BY_USER;
        case 2: return ARRIVED_AT_WAYPOINT;
        default: return null;
      }
    }

    @Override
    public final int a() {
      return value;
    }

    @Override
    public final String toString() {
      // For CANCELLED_BY_USER this reads "<class name>@<identity hash in hex> number=1
      // name=CANCELLED_BY_USER".
      return "<" + StopReason.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
          + " number=" + value + " name=" + name() + ">";
    }

    public static ay_2 internalValueVerifier() {
      return StopReasonVerifier.INSTANCE;
    }
  }

  static {
    GuidanceStopMessage defaultInstance = new GuidanceStopMessage();
    ap_2.a(GuidanceStopMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * Stays null until the parser operation first runs; volatile so the unlocked read sees a parser
   * set under the lock.
   */
  private static volatile ct_2<GuidanceStopMessage> parser;

}
