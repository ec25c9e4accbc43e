/*
 * Defines a message with no fields: one registered default instance, a builder with no setters,
 * and a dynamicMethod that answers framework requests with instances, the builder, message info
 * built from an empty array, or a parser created once and then shared.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyConfig
    extends ProtoMessage<EmptyConfig, EmptyConfig.Builder>
    implements MessageLiteOrBuilder {
  private EmptyConfig() {}

  public static final EmptyConfig DEFAULT_INSTANCE;
  static {
    EmptyConfig emptyConfig = new EmptyConfig();
    DEFAULT_INSTANCE = emptyConfig;
    registerDefaultInstance(EmptyConfig.class, emptyConfig);
  }

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    // Requests are numbered from 1; i = 4 lands on case 3 and returns a new EmptyConfig, while
    // anything past 7 throws UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // An empty Object array, since the message declares no fields.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new EmptyConfig();
      case 4:
        return new EmptyConfig.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Creates the shared parser once, on first request.
        Parser2<EmptyConfig> parser2 = PARSER;
        if (parser2 == null) {
          synchronized (EmptyConfig.class) {
            // The second read under the lock keeps racing threads from installing two parsers.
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
      extends ProtoMessage.GeneratedBuilder<EmptyConfig, EmptyConfig.Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(EmptyConfig.DEFAULT_INSTANCE);
    }
  }

  /**
   * volatile, so the unlocked first read in dynamicMethod sees a fully built parser.
   */
  private static volatile Parser2<EmptyConfig> PARSER;
}
