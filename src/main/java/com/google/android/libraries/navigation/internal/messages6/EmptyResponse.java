/*
 * Declares a response message with no instance fields, whose generated operations run through
 * dynamicMethod. A single DEFAULT_INSTANCE is registered at class load, seeds every builder and
 * backs the lazily created parser, while the initialized check always reports true.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyResponse extends ProtoMessage<EmptyResponse,
EmptyResponse.EmptyResponseBuilder> implements MessageLiteOrBuilder {
  private EmptyResponse() {}

  public static final class EmptyResponseBuilder
      extends GeneratedBuilder<EmptyResponse, EmptyResponseBuilder>
      implements MessageLiteOrBuilder {
    EmptyResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Generated-message operations, dispatched by index (offset by one).
    switch (method - 1) {
      case 3:
        return new EmptyResponse();
      case 4:
        return new EmptyResponseBuilder();
      case 2:
        {
          // A new, empty objects array is built on every call to this case and passed with info
          // and the default instance to newMessageInfo.
          Object[] objects = new Object[] {};
          String info = "";
          return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Takes the lock only while PARSER is still null, so once it is set, later calls return
          // the cached parser without synchronizing.
          Parser2<EmptyResponse> parser = PARSER;
          if (parser == null) {
            synchronized (EmptyResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<EmptyResponse>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        // A constant 1, so there is no per-instance flag to keep in step with case 1.
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static final EmptyResponse DEFAULT_INSTANCE = new EmptyResponse();

  static {
    ProtoMessage.registerDefaultInstance(EmptyResponse.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser2<EmptyResponse> PARSER;
}
