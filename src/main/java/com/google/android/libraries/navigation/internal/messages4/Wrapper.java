/*
 * Defines a message type holding a LinkedMessage from the records package and an int count. One
 * switch-based method serves the base class's numbered requests. It covers the memoized init
 * state, message info, new instances and builders, the default instance set up in the static
 * block, and a parser built on first request and then reused.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.records.LinkedMessage;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Wrapper extends GeneratedMessageLite<Wrapper, Wrapper.WrapperBuilder>
    implements MessageLiteOrBuilder {
  private static volatile Parser<Wrapper> PARSER;
  public static final Wrapper DEFAULT_INSTANCE;
  public int count;
  /**
   * Null on a fresh instance and on DEFAULT_INSTANCE.
   */
  public LinkedMessage details;
  /**
   * Holds 2 until case 2 is first called, then 0 for a null argument or 1 otherwise.
   */
  private byte memoizedIsInitialized = 2;

  public static final class WrapperBuilder extends GeneratedMessageLite.Builder<Wrapper, WrapperBuilder> implements MessageLiteOrBuilder {
    WrapperBuilder() {
      super(Wrapper.DEFAULT_INSTANCE);
    }
  }

  private Wrapper() {
  }

  // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
  @Override
  protected final Object a(int methodToInvoke, Object obj) {
    switch (methodToInvoke) {
      case 1:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
        return null;
      case 3:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 4:
        return new Wrapper();
      case 5:
        return new WrapperBuilder();
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Wrapper.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        // Thrown for any code other than 1 through 7.
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Done at class load, so case 6 never returns null.
    Wrapper wrapper = new Wrapper();
    DEFAULT_INSTANCE = wrapper;
    GeneratedMessageLite.registerDefaultInstance(Wrapper.class, wrapper);
  }
}
