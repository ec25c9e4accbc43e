/*
 * Defines a message type with no fields, whose behaviour is supplied through one index-dispatched
 * method. Loading the class creates the single default instance and registers it with
 * GeneratedMessageLite. The switch in a then hands out new instances, builders seeded from that
 * default instance, and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<EmptyMessage> PARSER;
  public static final EmptyMessage DEFAULT_INSTANCE;

  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, defaultInstance);
  }

  private EmptyMessage() {}

  public static final class Builder
      extends GeneratedMessageLite.Builder<EmptyMessage, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(EmptyMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int n, Object arg) {
    // Generated-message operations selected by index.
    switch (n - 1) {
      // Indices are n minus 1, so only n from 1 to 7 is accepted and anything else throws. The
      // first case always reports the message as initialized, since there are no fields to check.
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            null);
      case 3:
        return new EmptyMessage();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        var p = PARSER;
        if (p == null) {
          synchronized (EmptyMessage.class) {
            p = PARSER;
            if (p == null) {
              p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = p;
            }
          }
        }
        return p;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
