/*
 * Defines an extendable message with a public int value and a nested payload. Both the base class
 * and the Builder use the extendable variants, so this type does not implement
 * MessageLiteOrBuilder directly. dynamicMethod turns each numbered runtime request into one
 * result, and the static block registers DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * An extendable message that contains an int, and possibly additional extensions.
 *
 */
public final class ExtendableIntMessage
    extends ProtoMessage.ExtendableMessage<ExtendableIntMessage, ExtendableIntMessage.Builder> {

  @Override
  protected final Object dynamicMethod(int method, Object argument) {
    // The runtime numbers its operations from 1.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;
      case 1:
        // Records whether the runtime passed an object: null gives 0, and anything else gives 1.
        memoizedIsInitialized = (argument == null ? (byte) 0 : (byte) 1);
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
      case 3:
        return new ExtendableIntMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2<ExtendableIntMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ExtendableIntMessage.class) {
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

  private ExtendableIntMessage() {}

  /**
   * Extends ExtendableBuilder rather than GeneratedBuilder to match the extendable base of the
   * message; its package-private constructor starts it from DEFAULT_INSTANCE.
   */
  public static final class Builder
      extends ProtoMessage.ExtendableBuilder<ExtendableIntMessage, ExtendableIntMessage.Builder> {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final ExtendableIntMessage DEFAULT_INSTANCE = new ExtendableIntMessage();

  /**
   * The initial 2 lies outside the 0 and 1 that case 1 writes, so the first case 0 call shows that
   * nothing has been stored.
   */
  private byte memoizedIsInitialized = 2;

  private static volatile Parser2<ExtendableIntMessage> PARSER;

  static {
    registerDefaultInstance(ExtendableIntMessage.class, DEFAULT_INSTANCE);
  }
}
