/*
 * Defines a message type with no fields. dynamicMethod answers the runtime's numbered requests.
 * Because it keeps no initialization state, the query case always returns 1 and the store case
 * does nothing. The other cases return message info over an empty array, a new instance, a
 * builder, the shared default instance, or a parser created once and cached in PARSER.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Empty proto.
 *
 */
public final class EmptyMessage5 extends ProtoMessage<EmptyMessage5, EmptyMessage5.Builder>
    implements MessageLiteOrBuilder {

  @Override
  protected final Object dynamicMethod(int method, Object argument) {
    // The runtime numbers its operations from 1.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // No memoized state exists, so the argument is ignored and nothing is recorded.
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
      case 3:
        return new EmptyMessage5();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2<EmptyMessage5> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage5.class) {
            parser = PARSER;
            if (parser == null) {
              // Created at most once: the volatile field and the class lock keep concurrent first
              // calls from each building a parser.
              parser = new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private EmptyMessage5() {}

  public static final class Builder
      extends ProtoMessage.GeneratedBuilder<EmptyMessage5, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final EmptyMessage5 DEFAULT_INSTANCE = new EmptyMessage5();

  private static volatile Parser2<EmptyMessage5> PARSER;

  static {
    registerDefaultInstance(EmptyMessage5.class, DEFAULT_INSTANCE);
  }
}
