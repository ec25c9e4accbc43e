/*
 * A field-less message type whose dynamicMethod answers numbered requests from the ProtoMessage
 * base: a marker byte, null, a description with no field entries, a new instance, a builder, the
 * default instance, or a parser that is created once and cached. Class loading creates
 * DEFAULT_INSTANCE and registers it with the base class before any of these requests can be
 * served. Builders start from that default instance, and unknown request numbers raise
 * UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

/**
 * Message type which has no contained fields.
 */
public final class EmptyResponse3 extends
    ProtoMessage<EmptyResponse3, EmptyResponse3.Builder> implements
    MessageLiteOrBuilder {
  /**
   * Lazily filled by case 6; the volatile write publishes the parser safely to threads that read
   * it without locking.
   */
  private static volatile Parser2<EmptyResponse3> cachedParser;
  public static final EmptyResponse3 DEFAULT_INSTANCE = new EmptyResponse3();

  static {
    // Placed after the DEFAULT_INSTANCE initializer because static initialization runs in source
    // order.
    registerDefaultInstance(EmptyResponse3.class, DEFAULT_INSTANCE);
  }

  // Runtime operations of the generated message, selected by a 1-based number.
  @Override
  protected final Object dynamicMethod(int method, Object arg0) {
    // The shift makes the switch 0-based: method 3 picks case 2; method 0 or values past 7 throw.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
            }
            );
      }
      case 3:
        return new EmptyResponse3();
      case 4:
        return new EmptyResponse3.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser2<EmptyResponse3> mutable_PARSER =
            cachedParser;
        if (mutable_PARSER == null) {
          // The check is repeated under the lock because another thread may have created the
          // parser between the first read and acquiring the lock.
          synchronized (EmptyResponse3.class) {
            mutable_PARSER = cachedParser;
            if (mutable_PARSER == null) {
              mutable_PARSER =
                  cachedParser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return mutable_PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  /**
   * Keeps instance creation inside this class, through DEFAULT_INSTANCE and case 3.
   */
  private EmptyResponse3() {}

  public static final class Builder extends
      GeneratedBuilder<
        EmptyResponse3, Builder> implements
        MessageLiteOrBuilder {
    /**
     * Package-private; callers obtain builders through case 4.
     */
    Builder() {
      super(EmptyResponse3.DEFAULT_INSTANCE);
    }
  }
}
