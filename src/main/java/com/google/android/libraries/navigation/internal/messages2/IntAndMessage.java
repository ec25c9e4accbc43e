/*
 * Defines a message holding a public int value and a nested payload. dynamicMethod serves the
 * runtime's numbered requests from a small set of shared pieces: the per-instance initialization
 * byte, the class-wide DEFAULT_INSTANCE and a lazily created PARSER. DEFAULT_INSTANCE must exist
 * before it is registered, which its position above the static block ensures.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Integer value and message payload.
 *
 */
public final class IntAndMessage extends ProtoMessage<IntAndMessage, IntAndMessage.Builder>
    implements MessageLiteOrBuilder {

  /**
   * Example: method 1 becomes case 0 and returns memoizedIsInitialized; method 5 becomes case 4
   * and returns a fresh Builder.
   */
  @Override
  protected final Object dynamicMethod(int method, Object argument) {
    // The runtime numbers its operations from 1.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        memoizedIsInitialized = (argument == null ? (byte) 0 : (byte) 1);
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new IntAndMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2<IntAndMessage> parser = PARSER;
        if (parser == null) {
          synchronized (IntAndMessage.class) {
            parser = PARSER;
            if (parser == null) {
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

  public int value;

  public com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails payload;

  private IntAndMessage() {}

  public static final class Builder
      extends ProtoMessage.GeneratedBuilder<IntAndMessage, IntAndMessage.Builder>
      implements MessageLiteOrBuilder {
    /**
     * Package-private, so code outside this package gets a builder only through case 4; each
     * builder starts from DEFAULT_INSTANCE.
     */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final IntAndMessage DEFAULT_INSTANCE = new IntAndMessage();

  /**
   * Holds 2 until case 1 runs, and after that holds 0 or 1.
   */
  private byte memoizedIsInitialized = 2;

  private static volatile Parser2<IntAndMessage> PARSER;

  static {
    registerDefaultInstance(IntAndMessage.class, DEFAULT_INSTANCE);
  }
}
