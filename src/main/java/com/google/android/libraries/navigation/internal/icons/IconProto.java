/*
 * Defines a protobuf-lite style message with an int bitField0_ and a boolean enabled_, whose
 * behavior the message runtime reaches through dispatch, called with an operation number. The
 * static initializer creates and registers the single default instance when the class loads.
 * dispatch then hands out that instance, new messages, builders and one shared, lazily built
 * parser.
 */
package com.google.android.libraries.navigation.internal.icons;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class IconProto extends
    ProtoMessage<IconProto, IconProto.Builder> implements
    MessageLiteOrBuilder {
  private IconProto() {
  }
  public int bitField0_;
  public boolean enabled_;
  // Answers the message runtime's numbered requests.
  @Override
  protected final Object dispatch(
      int method,
      Object arg) {
    // Shifts the operation down by one, so operation 1 maps to case 0; any number outside 1 to 7
    // reaches the UnsupportedOperationException.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
          };
          String info = "";
          return ProtoMessage.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new IconProto();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser2<IconProto> parser =
            PARSER;
        // Double-checked locking: the volatile PARSER is read once without the lock and again
        // inside it, so concurrent first calls build only one parser.
        if (parser == null) {
          synchronized (IconProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ProtoMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }
  public static final class Builder extends
      ProtoMessage.GeneratedBuilder<
        IconProto, Builder> implements
      MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  private static volatile Parser2<IconProto> PARSER;
  public static final IconProto DEFAULT_INSTANCE;
  static {
    IconProto defaultInstance = new IconProto();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(
      IconProto.class, defaultInstance);
  }
}
