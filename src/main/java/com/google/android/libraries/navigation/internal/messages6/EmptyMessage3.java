/*
 * Declares a message type with no fields. The nested builder, the private constructor and
 * dynamicMethod all hand out or start from the one DEFAULT_INSTANCE made in the static
 * initializer. The base class drives everything by request number: requests 3 through 7 give
 * message info, a new instance, a builder, the default instance and the parser.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyMessage3 extends
    ProtoMessage<EmptyMessage3, EmptyMessage3.EmptyMessageBuilder> implements
    MessageLiteOrBuilder {
  private EmptyMessage3() {
  }

  public static final class EmptyMessageBuilder extends
      GeneratedBuilder<
      EmptyMessage3, EmptyMessage3.EmptyMessageBuilder>
      implements MessageLiteOrBuilder {
    EmptyMessageBuilder() {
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
        // The message info gets an empty object array; the class declares no instance fields to
        // describe.
        Object[] objects = new Object[] {
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: { // new mutable instance
        return new EmptyMessage3();
      }
      case 4: { // new builder
        return new EmptyMessageBuilder();
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser2<EmptyMessage3> parser =
            PARSER;
        if (parser == null) {
            synchronized (EmptyMessage3.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<EmptyMessage3>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }



  /**
   * Stays null until the first parser request; it is volatile so that a thread that sees it
   * non-null also sees the fully built parser.
   */
  private static volatile Parser2<EmptyMessage3> PARSER;

  public static final EmptyMessage3 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyMessage3();
    ProtoMessage.registerDefaultInstance(EmptyMessage3.class, DEFAULT_INSTANCE);
  }

}
