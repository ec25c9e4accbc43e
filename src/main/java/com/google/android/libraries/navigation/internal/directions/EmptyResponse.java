/*
 * Defines a message that carries no fields: a static block registers its single default instance,
 * the builder starts from that instance, and dynamicMethod turns request numbers into new objects,
 * the default, empty message info or a parser created lazily and then shared.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class EmptyResponse
    extends ProtoMessage<EmptyResponse, EmptyResponse.Builder>
    implements MessageLiteOrBuilder {
  /**
   * Null until the first parser request; volatile so the unlocked read in dynamicMethod sees a
   * fully built parser.
   */
  private static volatile Parser2<EmptyResponse> PARSER;

  private EmptyResponse() {}

  public static final EmptyResponse DEFAULT_INSTANCE;
  static {
    EmptyResponse emptyResponse = new EmptyResponse();
    DEFAULT_INSTANCE = emptyResponse;
    registerDefaultInstance(EmptyResponse.class, emptyResponse);
  }

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    // Request numbers run from 1 to 7 and i - 1 shifts them onto cases 0 to 6; i = 1 returns the
    // byte 1, i = 2 returns null, and any other number outside that range throws.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new EmptyResponse();
      case 4:
        return new EmptyResponse.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Creates the shared parser once, on first request.
        Parser2<EmptyResponse> parser2 = PARSER;
        if (parser2 == null) {
          synchronized (EmptyResponse.class) {
            // A thread that waited on the lock finds the parser already stored here and returns it
            // instead of building another.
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
      extends GeneratedBuilder<EmptyResponse, EmptyResponse.Builder>
      implements MessageLiteOrBuilder {
    /**
     * Starts from the default instance, which the static block above sets when the class is first
     * initialized.
     */
    Builder() {
      super(EmptyResponse.DEFAULT_INSTANCE);
    }
  }
}
