/*
 * Defines a message type with no fields and no init-state memo. Its dispatch method answers each
 * numbered request with a constant or a new object: 1 for the init state, nothing for case 2,
 * empty message info, fresh instances and builders, the registered default instance, and a parser
 * created once on demand.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Placeholder2 extends GeneratedMessageLite<Placeholder2, Placeholder2.Placeholder2Builder>
    implements MessageLiteOrBuilder {
  private static volatile Parser<Placeholder2> PARSER;
  public static final Placeholder2 DEFAULT_INSTANCE;

  public static final class Placeholder2Builder extends GeneratedMessageLite.Builder<Placeholder2, Placeholder2Builder> implements MessageLiteOrBuilder {
    Placeholder2Builder() {
      super(Placeholder2.DEFAULT_INSTANCE);
    }
  }

  private Placeholder2() {
  }

  // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    switch (methodToInvoke) {
      case 1:
        // Fixed at 1 because no field records state; case 2 below discards its argument.
        return (byte) 1;
      case 2:
        return null;
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new Placeholder2();
      case 5:
        return new Placeholder2Builder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        // The fast path reads PARSER without locking; after the first creation every call returns
        // the same object.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Placeholder2.class) {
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
    // Registration with GeneratedMessageLite happens here, so it precedes any use of the class.
    Placeholder2 placeholder2 = new Placeholder2();
    DEFAULT_INSTANCE = placeholder2;
    GeneratedMessageLite.registerDefaultInstance(Placeholder2.class, placeholder2);
  }
}
