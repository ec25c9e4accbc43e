/*
 * Holds one decoration event as an untyped payload plus a number telling which kind it is, within
 * the ProtoMessage builder and parser framework. Instances come only from the private constructor,
 * through dynamicMethod or the shared DEFAULT_INSTANCE. DecorationEventSender takes a builder from
 * DEFAULT_INSTANCE, fills the two public fields and builds. dynamicMethod answers the framework's
 * numbered requests, and the parser is created lazily and then shared.
 */
package com.google.android.libraries.geo.navcore.decoration.impl;

import com.google.android.libraries.navigation.internal.decorations.PassPointConverter;
import com.google.android.libraries.navigation.internal.decorations.SearchRouteCallback;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/** Event to communicate decoration information. */
public final class DecorationEvent
    extends ProtoMessage<
        DecorationEvent,
        com.google.android.libraries.geo.navcore.decoration.impl.DecorationEvent.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Kind of payload held in event: DecorationEventSender writes 1 for a SearchRouteCallback and 2
   * for a PassPointConverter, while an instance nobody has filled keeps the int default 0.
   */
  public int eventCase;
  public Object event;

  private DecorationEvent() {}

  public static final class Builder
      extends com.google.android.libraries.navigation.internal.style.ProtoMessage.GeneratedBuilder<
          com.google.android.libraries.geo.navcore.decoration.impl.DecorationEvent,
          com.google.android.libraries.geo.navcore.decoration.impl.DecorationEvent.Builder>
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
        Object[] objects = new Object[] {
          "",
          "",
          SearchRouteCallback.class,
          PassPointConverter.class,
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);

      case 4:
        return new com.google.android.libraries.geo.navcore.decoration.impl.DecorationEvent();

      case 5:
        return new Builder();

      case 6:
        return DEFAULT_INSTANCE;

      case 7:
        com.google.android.libraries.navigation.internal.style.Parser2<
                com.google.android.libraries.geo.navcore.decoration.impl.DecorationEvent>
            parser = PARSER;
        if (parser == null) {
          // Double-checked locking: the volatile PARSER is read again under the class lock, so two
          // racing threads cannot each install a separate parser.
          synchronized (com.google.android.libraries.geo.navcore.decoration.impl.DecorationEvent.class) {
            parser = PARSER;
            if (parser == null) {
              com.google.android.libraries.geo.navcore.decoration.impl.DecorationEvent instance =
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

  public static final DecorationEvent DEFAULT_INSTANCE;

  static {
    // Assigns DEFAULT_INSTANCE before registering it, so the Builder constructor and dynamicMethod
    // cases 3, 6 and 7, which all read it, see the same object the framework holds.
    DecorationEvent generatedMessageLite =
        new DecorationEvent();
    DEFAULT_INSTANCE = generatedMessageLite;
    ProtoMessage.registerDefaultInstance(
        com.google.android.libraries.geo.navcore.decoration.impl.DecorationEvent.class,
        generatedMessageLite);
  }

  private static volatile Parser2<DecorationEvent> PARSER;
}
