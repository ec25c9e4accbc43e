/*
 * Defines a message that carries a reroute status number and a bit field, along with the
 * RerouteStatus enum whose numbers it accepts. The base class drives the message through a(...),
 * whose switch maps operation numbers to a constant, a new instance, a builder, the default
 * instance or a lazily created parser. The field-table operation hands over
 * RerouteStatusVerifier's instance, which accepts only numbers that RerouteStatus.forNumber
 * recognizes. The static block creates and registers the default instance before the builder and
 * parser use it.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class RerouteMessage extends ap_2<RerouteMessage, RerouteMessage.RerouteMessageBuilder> implements
    cl_2 {
  public static final RerouteMessage DEFAULT_INSTANCE;
  public int bitField0;
  /**
   * Holds the raw number, not the constant, so reading it back through RerouteStatus.forNumber can
   * yield null.
   */
  public int status;
  public static final class RerouteMessageBuilder extends ap_2.b_2<RerouteMessage, RerouteMessageBuilder> implements
      cl_2 {
    RerouteMessageBuilder() {
      super(RerouteMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int what, Object arg) {
    // Numbers 1 to 7 select cases 0 to 6; any other number throws UnsupportedOperationException.
    switch (what - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          // The verifier accepts 0, 1, 3 and 4 and rejects 2, matching the gap in the enum
          // numbers.
          Object[] os = new Object[]{"", "", RerouteStatus.internalValueVerifier()};
          return ap_2.a(DEFAULT_INSTANCE, "", os);
        }
      case 3:
        {
          return new RerouteMessage();
        }
      case 4:
        {
          return new RerouteMessageBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // Double-checked locking on the class keeps racing threads from creating more than one
          // parser.
          ct_2<RerouteMessage> parser_ = parser;
          if (parser_ == null) {
            synchronized (RerouteMessage.class) {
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

  private RerouteMessage() {
  }

  public enum RerouteStatus implements aw_2 {
    /**
     * Numbers skip 2, so forNumber(2) returns null and 2 is treated like any other unknown number.
     */
    UNKNOWN(0),
    OFF_ROUTE(1),
    NEW_ROUTE_REQUESTED(3),
    REQUERY_FAILED(4),
    ;

    public final int value;

    RerouteStatus(int value) {
      this.value = value;
    }

    /**
     * forNumber(3) gives NEW_ROUTE_REQUESTED, while 2, 5 or -1 give null rather than an exception.
     */
    public static RerouteStatus forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return OFF_ROUTE;
        case 3: return NEW_ROUTE_REQUESTED;
        case 4: return REQUERY_FAILED;
        default: return null;
      }
    }

    @Override
    public final int a() {
      return value;
    }

    @Override
    public final String toString() {
      return "<" + RerouteStatus.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
          + " number=" + value + " name=" + name() + ">";
    }

    public static ay_2 internalValueVerifier() {
      return RerouteStatusVerifier.INSTANCE;
    }
  }

  static {
    // The new instance is registered under RerouteMessage.class before it is published as
    // DEFAULT_INSTANCE.
    RerouteMessage defaultInstance = new RerouteMessage();
    ap_2.a(RerouteMessage.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  /**
   * Null until the first parser request; volatile so a parser set under the lock is seen without
   * locking.
   */
  private static volatile ct_2<RerouteMessage> parser;

}
