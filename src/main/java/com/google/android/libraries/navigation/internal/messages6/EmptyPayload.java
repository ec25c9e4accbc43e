/*
 * Provides a message type that carries no data, built on ProtoMessage. One shared DEFAULT_INSTANCE
 * is created and registered when the class initializes, builders wrap it, and dynamicMethod serves
 * the base class's numbered requests. New instances come only from the private constructor, which
 * is reached from the static initializer and from request 4 of dynamicMethod.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyPayload extends
    ProtoMessage<EmptyPayload, EmptyPayload.EmptyPayloadBuilder> implements
    MessageLiteOrBuilder {
  private EmptyPayload() {
  }

  public static final class EmptyPayloadBuilder extends
      GeneratedBuilder<
      EmptyPayload, EmptyPayload.EmptyPayloadBuilder>
      implements MessageLiteOrBuilder {
    EmptyPayloadBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    switch (method - 1) {
      case 0: { // get memoized is-initialized
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
      case 2: { // build message info
        Object[] objects = new Object[] {
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: { // new mutable instance
        return new EmptyPayload();
      }
      case 4: { // new builder
        return new EmptyPayloadBuilder();
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser2<EmptyPayload> parser =
            PARSER;
        if (parser == null) {
            synchronized (EmptyPayload.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<EmptyPayload>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
        }
        return parser;
      }
    }
    // Reached for any request number outside 1 through 7, after subtracting one leaves no matching
    // case.
    throw new UnsupportedOperationException();
  }



  private static volatile Parser2<EmptyPayload> PARSER;

  public static final EmptyPayload DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyPayload();
    ProtoMessage.registerDefaultInstance(EmptyPayload.class, DEFAULT_INSTANCE);
  }

}
