/*
 * Defines a message type with no fields on top of ProtoMessage. A static initializer makes and
 * registers one shared default instance, and the builder starts from it. dynamicMethod answers the
 * base class's numbered requests for initialization state, message info, new instances, builders,
 * the default instance and a lazily made parser. Instances are only created inside this class,
 * because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyAck extends
    ProtoMessage<EmptyAck, EmptyAck.EmptyAckBuilder> implements
    MessageLiteOrBuilder {
  private EmptyAck() {
  }

  public static final class EmptyAckBuilder extends
      GeneratedBuilder<
      EmptyAck, EmptyAck.EmptyAckBuilder>
      implements MessageLiteOrBuilder {
    EmptyAckBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    // Requests arrive numbered from 1, so subtracting one maps request 1 to case 0 and request 7
    // to case 6; any other number, such as 0 or 8, falls through to the exception.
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
        return new EmptyAck();
      }
      case 4: { // new builder
        return new EmptyAckBuilder();
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // parser
        Parser2<EmptyAck> parser =
            PARSER;
        if (parser == null) {
            synchronized (EmptyAck.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultParser<EmptyAck>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }



  private static volatile Parser2<EmptyAck> PARSER;

  public static final EmptyAck DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmptyAck();
    ProtoMessage.registerDefaultInstance(EmptyAck.class, DEFAULT_INSTANCE);
  }

}
