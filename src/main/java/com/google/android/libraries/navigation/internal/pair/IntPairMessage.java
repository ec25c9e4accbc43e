/*
 * Defines a message holding two public int values, each starting at 0, whose hook method answers
 * framework requests by number. The default instance is built and registered in the static
 * initializer, and builders and the lazily made parser refer to it. Unlike the flagged messages,
 * it keeps no initialization byte: the check returns a constant.
 */
package com.google.android.libraries.navigation.internal.pair;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class IntPairMessage
    extends ProtoMessage<IntPairMessage, IntPairMessage.Builder>
    implements MessageLiteOrBuilder {
  public int firstValue;
  public int secondValue;
  public static final IntPairMessage DEFAULT_INSTANCE;
  private static volatile Parser2<IntPairMessage> PARSER;

  public static final class Builder extends GeneratedBuilder<IntPairMessage, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(IntPairMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3: // new mutable instance
        return new IntPairMessage();
      case 4: // new builder
        return new Builder();
      case 2: // message info
        {
          Object[] objects = new Object[]{"", ""};
          return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 5: // default instance
        return DEFAULT_INSTANCE;
      case 6: // lazily created parser
        {
          // Double-checked locking: the volatile read skips the lock once a parser exists, and the
          // reread inside the lock stops two threads that both saw null from each publishing their
          // own parser.
          Parser2<IntPairMessage> parser = PARSER;
          if (parser == null) {
            synchronized (IntPairMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      // No stored state, so the check always reports 1 and the store request below ignores its
      // argument.
      case 0: // always initialized
        return (byte) 1;
      case 1:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  static {
    IntPairMessage defaultInstance = new IntPairMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(IntPairMessage.class, defaultInstance);
  }

  private IntPairMessage() {}
}
