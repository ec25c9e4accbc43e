/*
 * Defines a second field-less protobuf-lite message that has its own default instance, parser and
 * builder, so it stays a separate type from NoOpMessage even though the two behave alike.
 * dynamicMethod dispatches the runtime's numbered requests, and the parser is created lazily under
 * the class lock.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

/** Message without fields. */
public final class NoOpRequest extends GeneratedMessageLite<NoOpRequest, NoOpRequest.NoOpRequestBuilder>
    implements MessageLiteOrBuilder {
  private NoOpRequest() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg) {
    // Request codes 1 to 7 become cases 0 to 6; any other code throws
    // UnsupportedOperationException.
    switch (methodToInvoke - 1) {
      case 0: // GET_MEMOIZED_IS_INITIALIZED
        // The constant 1 means the message always passes the initialization check, since it has
        // nothing that could be missing.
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
        return new NoOpRequest();
      case 4: // NEW_BUILDER
        return new NoOpRequestBuilder();
      case 5: // GET_DEFAULT_INSTANCE
        return DEFAULT_INSTANCE;
      case 6: // GET_PARSER
        {
          // Reading the volatile field into a local means the common path does one volatile read
          // and takes no lock once the parser exists.
          Parser<NoOpRequest> parser = PARSER;
          if (parser == null) {
            synchronized (NoOpRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<NoOpRequest>(DEFAULT_INSTANCE);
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
  /**
   * The field is volatile so that a thread which skips the lock still sees a fully constructed
   * parser.
   */
  private static volatile Parser<NoOpRequest> PARSER;
  public static final NoOpRequest DEFAULT_INSTANCE;
  static {
    // The instance is assigned to the final field before it is registered, so the registered
    // object and DEFAULT_INSTANCE are always the same object.
    NoOpRequest defaultInstance = new NoOpRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NoOpRequest.class, defaultInstance);
  }
  /**
   * Builder for {@link NoOpRequest} messages.
   */
  public static final class NoOpRequestBuilder
      extends Builder<NoOpRequest, NoOpRequestBuilder>
      implements MessageLiteOrBuilder {
    NoOpRequestBuilder() {
      super(NoOpRequest.DEFAULT_INSTANCE);
    }
  }
}
