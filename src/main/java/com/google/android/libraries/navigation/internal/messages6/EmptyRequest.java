/*
 * Declares a request message with no instance fields, served by dynamicMethod from a default
 * instance that is created and registered with ProtoMessage when the class loads. Builders are
 * seeded with that instance, and the parser is created on first demand and then reused.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyRequest extends ProtoMessage<EmptyRequest, EmptyRequest.EmptyRequestBuilder>
    implements MessageLiteOrBuilder {
  private EmptyRequest() {}

  public static final class EmptyRequestBuilder
      extends GeneratedBuilder<EmptyRequest, EmptyRequestBuilder>
      implements MessageLiteOrBuilder {
    EmptyRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Generated-message operations, dispatched by index (offset by one).
    switch (method - 1) {
      case 3:
        return new EmptyRequest();
      case 4:
        return new EmptyRequestBuilder();
      case 2:
        {
          Object[] objects = new Object[] {};
          String info = "";
          return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked lazy creation: the unlocked read covers the common case, and the
          // re-read inside the synchronized block keeps a second DefaultParser from replacing one
          // that another thread has just stored.
          Parser2<EmptyRequest> parser = PARSER;
          if (parser == null) {
            synchronized (EmptyRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<EmptyRequest>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Must stay above the static block: field initializers and static blocks run in textual order,
   * so moving this below it would register null.
   */
  public static final EmptyRequest DEFAULT_INSTANCE = new EmptyRequest();

  static {
    ProtoMessage.registerDefaultInstance(EmptyRequest.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser2<EmptyRequest> PARSER;
}
