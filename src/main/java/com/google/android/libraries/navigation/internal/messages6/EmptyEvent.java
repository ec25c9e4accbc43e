/*
 * Defines a message type with no instance fields, whose operations are all reached through
 * dynamicMethod: fresh instances, builders, message info, the shared default instance, a lazily
 * created parser and the initialized check. DEFAULT_INSTANCE is built and registered with
 * ProtoMessage during class initialization, and every builder starts from it.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyEvent extends ProtoMessage<EmptyEvent,
EmptyEvent.EmptyEventBuilder> implements MessageLiteOrBuilder {
  private EmptyEvent() {}

  public static final class EmptyEventBuilder
      extends GeneratedBuilder<EmptyEvent, EmptyEventBuilder>
      implements MessageLiteOrBuilder {
    EmptyEventBuilder() {
      // Seeds the builder with the one shared default instance rather than a newly constructed
      // message.
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Generated-message operations, dispatched by index (offset by one).
    switch (method - 1) {
      case 3:
        return new EmptyEvent();
      case 4:
        return new EmptyEventBuilder();
      case 2:
        {
          Object[] objects = new Object[] {};
          String info =
              "";
          return ProtoMessage.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // PARSER is volatile and read once into a local. On null, the class lock is taken and
          // the field is read again, so when two threads race only the first to lock builds a
          // DefaultParser, and both return that same object.
          Parser2<EmptyEvent> parser = PARSER;
          if (parser == null) {
            synchronized (EmptyEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<EmptyEvent>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        // Always answers 1 because there are no fields to validate; case 1 stores nothing for the
        // same reason.
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static final EmptyEvent DEFAULT_INSTANCE = new EmptyEvent();

  static {
    ProtoMessage.registerDefaultInstance(EmptyEvent.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser2<EmptyEvent> PARSER;
}
