/*
 * Defines a timestamped observation message whose payload is a single object, with payloadCase_
 * naming which message type it holds. As with the sibling messages, a default instance is
 * registered at class load and builders start from it. The index-dispatched method a returns
 * schema info, new instances, builders, the default instance or a shared, lazily built parser.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class ObservationEvent
    extends GeneratedMessageLite<ObservationEvent, ObservationEvent.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<ObservationEvent> PARSER;
  public static final ObservationEvent DEFAULT_INSTANCE;

  static {
    ObservationEvent defaultInstance = new ObservationEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ObservationEvent.class, defaultInstance);
  }

  private ObservationEvent() {}

  public static final class Builder
      extends GeneratedMessageLite.Builder<ObservationEvent, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(ObservationEvent.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int n, Object arg) {
    // Generated-message operations selected by index.
    switch (n - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // After the four strings, the ten classes from Bounds to LatLngPoint are passed as schema
        // objects. payload is a single Object, so at most one value is held at a time.
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              Bounds.class,
              ViewportRect.class,
              Coordinate2.class,
              LatLng2.class,
              Measurement.class,
              Sample.class,
              SpeedSample.class,
              Wrapper.class,
              Tick.class,
              LatLngPoint.class,
            });
      case 3:
        return new ObservationEvent();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        var p = PARSER;
        if (p == null) {
          synchronized (ObservationEvent.class) {
            p = PARSER;
            if (p == null) {
              p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = p;
            }
          }
        }
        return p;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public long timestampMillis;

  /**
   * Which of the payload message types is held in {@link #payload}.
   */
  public int payloadCase_;
  /**
   * Typed only as Object, so readers must check payloadCase_ before casting. A cast to the wrong
   * class throws ClassCastException.
   */
  public Object payload;

  public int bitField0_;
}
