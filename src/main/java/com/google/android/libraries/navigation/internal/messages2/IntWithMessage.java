/*
 * Defines a message type with a public int value and a nested payload. dynamicMethod dispatches
 * the runtime's requests, numbered from 1. Each request is served by per-instance state, by the
 * class-wide DEFAULT_INSTANCE, or by a parser built lazily and then shared. Class initialization
 * registers DEFAULT_INSTANCE so that builders and parsing have a template.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * An integer and a message.
 *
 */
public final class IntWithMessage extends ProtoMessage<IntWithMessage, IntWithMessage.Builder>
    implements MessageLiteOrBuilder {

  /**
   * Example: method 2 becomes case 1 and stores the initialization byte from its argument; method
   * 6 becomes case 5 and returns DEFAULT_INSTANCE.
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
        return new IntWithMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2<IntWithMessage> parser = PARSER;
        if (parser == null) {
          synchronized (IntWithMessage.class) {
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

  /**
   * Private, so new objects come only from case 3 and from the DEFAULT_INSTANCE field.
   */
  private IntWithMessage() {}

  public static final class Builder
      extends ProtoMessage.GeneratedBuilder<IntWithMessage, IntWithMessage.Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final IntWithMessage DEFAULT_INSTANCE = new IntWithMessage();

  private byte memoizedIsInitialized = 2;

  private static volatile Parser2<IntWithMessage> PARSER;

  static {
    // DEFAULT_INSTANCE is declared above, so it is already non-null when it is registered here.
    registerDefaultInstance(IntWithMessage.class, DEFAULT_INSTANCE);
  }
}
