/*
 * Defines a message type holding a StringMapProto entry and an int value. Its dispatch method
 * answers the base class's numbered requests. Unlike Choice it keeps no init-state field, so case
 * 1 always reports 1 and case 2 stores nothing. The default instance is made and registered in the
 * static block, and the parser is built lazily under a class lock.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.acp.StringMapProto;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Envelope extends GeneratedMessageLite<Envelope, Envelope.EnvelopeBuilder>
    implements MessageLiteOrBuilder {
  private static volatile Parser<Envelope> PARSER;
  public static final Envelope DEFAULT_INSTANCE;
  /**
   * Null until set; a fresh instance from case 4 has no entry and value 0.
   */
  public StringMapProto entry;
  public int value;

  public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder<Envelope, EnvelopeBuilder> implements MessageLiteOrBuilder {
    EnvelopeBuilder() {
      super(Envelope.DEFAULT_INSTANCE);
    }
  }

  private Envelope() {
  }

  // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    switch (methodToInvoke) {
      case 1:
        // A constant answer: every instance, including one with a null entry, reports the same
        // state.
        return (byte) 1;
      case 2:
        return null;
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 4:
        return new Envelope();
      case 5:
        return new EnvelopeBuilder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Envelope.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    Envelope envelope = new Envelope();
    DEFAULT_INSTANCE = envelope;
    GeneratedMessageLite.registerDefaultInstance(Envelope.class, envelope);
  }
}
