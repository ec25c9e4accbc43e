/*
 * Holds a payload Object with kind and index ints, in a message whose operations switch lists five
 * message classes beside three field entries. Unlike the telemetry types, it keeps a memoized
 * byte: the byte starts at 2, case 0 returns it, and case 1 sets it to 0 or 1 from its argument.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages2.Option;
import com.google.android.libraries.navigation.internal.messages6.RouteRequest;
import com.google.android.libraries.navigation.internal.messages6.RouteMessages;
import com.google.android.libraries.navigation.internal.messages6.RoutingMessages;

public final class RouteStep extends
  ap_2<RouteStep, RouteStep.Builder> implements
  cl_2 {
  public static final RouteStep DEFAULT_INSTANCE;
  private static volatile ct_2<RouteStep> PARSER;
  private byte memoizedIsInitialized;
  public Object payload_;
  public int kind_;
  public int index_;

  private RouteStep() {
    // 2 differs from the 0 and 1 that case 1 writes, so it marks an instance that case 1 has not
    // yet touched.
    this.memoizedIsInitialized = 2;
  }

  // Generated-message operations, selected by the operation's ordinal plus one.
  @Override
  protected final Object a(
    int method,
    Object object) {
    switch (method - 1) {
      case 0:
        // Returns the stored byte boxed as a Byte; for example, a new instance gives 2 before any
        // call reaches case 1.
        return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
        // A null argument marks the message as not initialized.
        this.memoizedIsInitialized = ((byte) (object == null ? 0 : 1));
        return null;
      case 2:
        {
          // Three string entries, as many as the fields other than the memoized byte, followed by
          // five class objects.
          Object[] objects = { "", "", "", RouteMessages.LocalRequest.class, Option.StepOption.class, RoutingMessages.RoutingResponse.class, RouteRequest.class, RoutingMessages.RoutingDetail.class };
          return ap_2.a(RouteStep.DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new RouteStep();
      case 4:
        return new RouteStep.Builder();
      case 5:
        return RouteStep.DEFAULT_INSTANCE;
      case 6:
        {
          ct_2<RouteStep> parser = RouteStep.PARSER;
          if (parser == null) {
            synchronized (RouteStep.class) {
              parser = RouteStep.PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(RouteStep.DEFAULT_INSTANCE);
                RouteStep.PARSER = parser;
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
    RouteStep defaultInstance = new RouteStep();
    DEFAULT_INSTANCE = defaultInstance;
    ap_2.a(RouteStep.class, defaultInstance);
  }

  public static final class Builder extends
    ap_2.b_2<RouteStep, RouteStep.Builder> implements
    cl_2 {
    Builder() {
      super(RouteStep.DEFAULT_INSTANCE);
    }
  }
}
