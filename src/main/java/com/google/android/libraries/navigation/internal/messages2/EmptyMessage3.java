/*
 * Declares a message with no fields whose dispatch method a answers the GeneratedMessageLite base.
 * It reports an initialization byte of 1, ignores requests to record one, and describes the
 * message with an empty object array. It also creates instances, builders, the default instance
 * and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class EmptyMessage3 extends GeneratedMessageLite<EmptyMessage3,EmptyMessage3.Builder> implements MessageLiteOrBuilder {

  private EmptyMessage3() {}
  public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage3, Builder> implements MessageLiteOrBuilder {

    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override()
  protected final java.lang.Object a(int operation, java.lang.Object argument) {
    switch (operation - 1) {
      case 0:
        // There is no memoized byte field, so this case returns a constant 1 for every instance.
        return Byte.valueOf((byte)1);
      case 1:
        // The argument is ignored, so there is no state to update.
        return null;
      case 2:
        // The array is empty, matching the absence of declared fields.
        java.lang.Object[] objects = {};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EmptyMessage3();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<EmptyMessage3> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyMessage3.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              // Stored only after construction, inside the lock on EmptyMessage3.class.
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
  private static volatile Parser<EmptyMessage3> PARSER = null;

  public static final EmptyMessage3 DEFAULT_INSTANCE;

  static {
    EmptyMessage3 defaultInstance = new EmptyMessage3();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(EmptyMessage3.class, DEFAULT_INSTANCE);
  }
}
