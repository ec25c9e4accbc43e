/*
 * Defines a field-less message: a single registered default instance, a setter-free builder seeded
 * from it, and a dynamicMethod that maps request numbers to new objects, the default instance,
 * empty message info or a shared parser built on first request.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyOptions
    extends ProtoMessage<EmptyOptions, EmptyOptions.Builder>
    implements MessageLiteOrBuilder {
  private EmptyOptions() {}

  public static final EmptyOptions DEFAULT_INSTANCE;
  static {
    EmptyOptions emptyOptions = new EmptyOptions();
    DEFAULT_INSTANCE = emptyOptions;
    registerDefaultInstance(EmptyOptions.class, emptyOptions);
  }

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    // Subtracting 1 turns requests 1 to 7 into cases 0 to 6; for example i = 6 hits case 5 and
    // returns DEFAULT_INSTANCE, and i = 9 throws UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // No fields, so the info gets an empty Object array.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new EmptyOptions();
      case 4:
        return new EmptyOptions.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Creates the shared parser once, on first request.
        Parser2<EmptyOptions> parser2 = PARSER;
        if (parser2 == null) {
          synchronized (EmptyOptions.class) {
            // Checked again while holding the class lock, so a thread that lost the race returns
            // the parser the winner stored.
            parser2 = PARSER;
            if (parser2 == null) {
              parser2 = new ProtoMessage.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser2;
            }
          }
        }
        return parser2;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder
      extends ProtoMessage.GeneratedBuilder<EmptyOptions, EmptyOptions.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(EmptyOptions.DEFAULT_INSTANCE);
    }
  }

  /**
   * Written once under the lock; volatile makes that write visible to the lock-free first read.
   */
  private static volatile Parser2<EmptyOptions> PARSER;
}
