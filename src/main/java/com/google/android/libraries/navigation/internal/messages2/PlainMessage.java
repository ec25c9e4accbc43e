/*
 * Declares a field-less message that answers the GeneratedMessageLite base's numbered operations
 * in a and returns a constant initialization byte. It builds its default instance at class load
 * and its parser on first request.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class PlainMessage extends GeneratedMessageLite<PlainMessage,PlainMessage.Builder> implements MessageLiteOrBuilder {

  private PlainMessage() {}
  public static final class Builder extends GeneratedMessageLite.Builder<PlainMessage, Builder> implements MessageLiteOrBuilder {

    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  // Generated-message operations, selected by index.
  @Override()
  protected final java.lang.Object a(int operation, java.lang.Object argument) {
    switch (operation - 1) {
      case 0:
        // Returns a constant 1 with no per-instance tracking; case 1 below matches this by doing
        // nothing.
        return Byte.valueOf((byte)1);
      case 1:
        return null;
      case 2:
        // No fields, so the array is empty.
        java.lang.Object[] objects = {};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new PlainMessage();
      case 4:
        // Builders start from DEFAULT_INSTANCE, which the static block assigns when the class is
        // loaded.
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<PlainMessage> parser = PARSER;
        if (parser == null) {
          synchronized (PlainMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        // Thrown for operation 0 or any operation above 7.
        throw new UnsupportedOperationException();
    }
  }
  /**
   * Starts null; case 6 fills it the first time a parser is requested.
   */
  private static volatile Parser<PlainMessage> PARSER = null;

  public static final PlainMessage DEFAULT_INSTANCE;

  static {
    PlainMessage defaultInstance = new PlainMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(PlainMessage.class, DEFAULT_INSTANCE);
  }
}
