/*
 * Defines a message with two public ints, an untyped choice field and a nested extra message.
 * dynamicMethod answers the runtime's numbered requests. It is the only type in this group whose
 * message info array has four entries rather than two. The remaining cases return or record the
 * initialization byte, create instances and builders, return DEFAULT_INSTANCE, or build PARSER
 * once and cache it.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Two integers, an untyped value and a message.
 *
 */
public final class IntPairPayloadMessage
    extends ProtoMessage<IntPairPayloadMessage, IntPairPayloadMessage.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Plain public fields that default to 0 in a new instance.
   */
  public int firstValue;
  public int secondValue;

  /**
   * Example: method 4 becomes case 3 and returns a fresh, empty IntPairPayloadMessage; method 7
   * becomes case 6 and returns the parser.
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
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", "", "", ""});
      case 3:
        return new IntPairPayloadMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2<IntPairPayloadMessage> parser = PARSER;
        if (parser == null) {
          synchronized (IntPairPayloadMessage.class) {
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

  /**
   * Declared as Object, so this class does not fix its runtime type; callers must check the type
   * before casting.
   */
  public Object choice;

  public com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails extra;

  private IntPairPayloadMessage() {}

  public static final class Builder
      extends ProtoMessage.GeneratedBuilder<IntPairPayloadMessage, IntPairPayloadMessage.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final IntPairPayloadMessage DEFAULT_INSTANCE = new IntPairPayloadMessage();

  /**
   * Initial 2 differs from both values case 1 can store, so it marks an unset result.
   */
  private byte memoizedIsInitialized = 2;

  private static volatile Parser2<IntPairPayloadMessage> PARSER;

  static {
    registerDefaultInstance(IntPairPayloadMessage.class, DEFAULT_INSTANCE);
  }
}
