/*
 * Defines a message with no fields, built on ProtoMessage: the static block creates and registers
 * the one default instance, the builder starts from it, and dynamicMethod hands out new instances,
 * builders, empty message info or a parser that is made once.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyRequest extends ProtoMessage<EmptyRequest, EmptyRequest.Builder> implements MessageLiteOrBuilder {
  private EmptyRequest() {}

  public static final EmptyRequest DEFAULT_INSTANCE;
  static {
    EmptyRequest emptyRequest = new EmptyRequest();
    DEFAULT_INSTANCE = emptyRequest;
    registerDefaultInstance(EmptyRequest.class, emptyRequest);
  }

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    // The incoming number is 1-based; i = 5 becomes case 4 and yields a new Builder, and i outside
    // 1 to 7 throws UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new EmptyRequest();
      case 4:
        return new EmptyRequest.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Creates the shared parser once, on first request.
        Parser2<EmptyRequest> parser2 = PARSER;
        if (parser2 == null) {
          synchronized (EmptyRequest.class) {
            // Re-reading inside the synchronized block keeps a second parser from replacing the
            // first when two threads arrive together.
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
    extends GeneratedBuilder<EmptyRequest, Builder>
    implements MessageLiteOrBuilder {
    /**
     * The builder starts from the shared default instance, which the static block has set by then.
     */
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * volatile, so the first, unlocked read of PARSER sees a completely constructed parser.
   */
  private static volatile Parser2<EmptyRequest> PARSER;
}
