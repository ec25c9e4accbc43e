/*
 * Defines a protobuf-lite message with no fields. The static block creates and registers its
 * single default instance, and dynamicMethod answers the runtime's numbered requests for that
 * instance, for new instances and builders, for message info, and for a parser that is created on
 * first request.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

/** Message without fields. */
public final class NoOpMessage extends GeneratedMessageLite<NoOpMessage, NoOpMessage.NoOpMessageBuilder>
    implements MessageLiteOrBuilder {
  private NoOpMessage() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    // Subtracting one maps request code 1 to case 0 and code 7 to case 6, so a code of 0 or above
    // 7 reaches the default branch and throws.
    switch (methodToInvoke - 1) {
      case 0: // GET_MEMOIZED_IS_INITIALIZED
        // With no fields to check, the message is reported as initialized on every call, and the
        // matching set request stores nothing.
        return (byte) 1;
      case 1: // SET_MEMOIZED_IS_INITIALIZED
        return null;
      case 2: // BUILD_MESSAGE_INFO
        {
          Object[] objects =
              new Object[] {
              };
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
        }
      case 3: // NEW_MUTABLE_INSTANCE
        return new NoOpMessage();
      case 4: // NEW_BUILDER
        return new NoOpMessageBuilder();
      case 5: // GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // GET_PARSER
        {
          // Double-checked locking: the unlocked read is the fast path, and the second read under
          // the class lock stops two threads from each creating and publishing a parser.
          Parser<NoOpMessage> parser = PARSER;
          if (parser == null) {
            synchronized (NoOpMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<NoOpMessage>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
  private static volatile Parser<NoOpMessage> PARSER;
  public static final NoOpMessage DEFAULT_INSTANCE;
  static {
    // The default instance must exist before any builder is made, because the builder constructor
    // hands it to the superclass.
    NoOpMessage defaultInstance = new NoOpMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NoOpMessage.class, defaultInstance);
  }
  /**
   * Builder for {@link NoOpMessage} messages.
   */
  public static final class NoOpMessageBuilder
      extends Builder<NoOpMessage, NoOpMessageBuilder>
      implements MessageLiteOrBuilder {
    NoOpMessageBuilder() {
      super(NoOpMessage.DEFAULT_INSTANCE);
    }
  }
}
