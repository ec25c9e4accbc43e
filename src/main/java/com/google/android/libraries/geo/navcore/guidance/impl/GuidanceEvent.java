/*
 * Carries one guidance state change as an untyped payload plus a number naming its kind, built on
 * the ProtoMessage framework like the decoration messages. GuidanceEventType maps those numbers, 0
 * through 9, to named constants. dynamicMethod serves the framework's numbered requests, and its
 * message info lists the GuidanceUpdate, GuidanceStopMessage, RerouteMessage and FailureMessage
 * classes. The shared DEFAULT_INSTANCE is registered at class load and seeds each Builder, and the
 * parser is created on first request.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Event to communicate guidance state changes.
 */
public final class GuidanceEvent
    extends ProtoMessage<
        GuidanceEvent,
        com.google.android.libraries.geo.navcore.guidance.impl.GuidanceEvent.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Defaults to 0, which GuidanceEventType.forNumber maps to EVENT_NOT_SET.
   */
  public int eventCase = 0;
  public Object event;

  private GuidanceEvent() {}

  /** Determines the type of guidance events. */
  public enum GuidanceEventType {
    GUIDANCE_STARTED(1),
    GUIDANCE_STOPPED(2),
    REROUTE_REQUESTED(3),
    ROUTE_FAILED(4),
    STEP_CHANGED(5),
    TRAFFIC_UPDATED(6),
    TRIP_SET_CHANGED(7),
    GUIDANCE_PROGRESSED(8),
    GUIDANCE_ARRIVED(9),
    EVENT_NOT_SET(0);

    /**
     * The number passed to each constant is dropped, and only forNumber links numbers to
     * constants.
     */
    private GuidanceEventType(final int value) {
    }

    /**
     * Numbers outside 0 to 9 yield null. For example, forNumber(4) returns ROUTE_FAILED, while
     * forNumber(10) or forNumber(-1) returns null.
     */
    public static GuidanceEventType forNumber(final int value) {
      switch (value) {
        case 0:
          return EVENT_NOT_SET;
        case 1:
          return GUIDANCE_STARTED;
        case 2:
          return GUIDANCE_STOPPED;
        case 3:
          return REROUTE_REQUESTED;
        case 4:
          return ROUTE_FAILED;
        case 5:
          return STEP_CHANGED;
        case 6:
          return TRAFFIC_UPDATED;
        case 7:
          return TRIP_SET_CHANGED;
        case 8:
          return GUIDANCE_PROGRESSED;
        case 9:
          return GUIDANCE_ARRIVED;
      }
      return null;
    }
  }

  public static final class Builder
      extends com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder<
          com.google.android.libraries.geo.navcore.guidance.impl.GuidanceEvent,
          com.google.android.libraries.geo.navcore.guidance.impl.GuidanceEvent.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(final int method, final Object o) {
    switch (method) {
      case 1:
        return Byte.valueOf((byte) 1);

      case 2:
        return null;

      case 3:
        // Passed with DEFAULT_INSTANCE to newMessageInfo, which receives the four payload message
        // classes in this order.
        Object[] objects = new Object[] {
          "",
          "",
          GuidanceUpdate.class,
          GuidanceStopMessage.class,
          RerouteMessage.class,
          FailureMessage.class,
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);

      case 4:
        return new com.google.android.libraries.geo.navcore.guidance.impl.GuidanceEvent();

      case 5:
        return new Builder();

      case 6:
        return DEFAULT_INSTANCE;

      case 7:
        com.google.android.libraries.navigation.internal.style.Parser2<
                com.google.android.libraries.geo.navcore.guidance.impl.GuidanceEvent>
            parser = PARSER;
        if (parser == null) {
          // The second check under the class lock stops concurrent first callers from each storing
          // a different parser, and PARSER being volatile lets other threads see the finished
          // object.
          synchronized (com.google.android.libraries.geo.navcore.guidance.impl.GuidanceEvent.class) {
            parser = PARSER;
            if (parser == null) {
              com.google.android.libraries.geo.navcore.guidance.impl.GuidanceEvent instance =
                  DEFAULT_INSTANCE;
              parser = new ProtoMessage.DefaultInstanceParser<>(instance);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  public static final GuidanceEvent DEFAULT_INSTANCE;

  static {
    // Runs once at class initialisation, and the Builder constructor and dynamicMethod cases 3, 6
    // and 7 all depend on DEFAULT_INSTANCE being set here.
    GuidanceEvent generatedMessageLite =
        new GuidanceEvent();
    DEFAULT_INSTANCE = generatedMessageLite;
    ProtoMessage.registerDefaultInstance(
        com.google.android.libraries.geo.navcore.guidance.impl.GuidanceEvent.class,
        generatedMessageLite);
  }

  private static volatile Parser2<GuidanceEvent> PARSER;
}
