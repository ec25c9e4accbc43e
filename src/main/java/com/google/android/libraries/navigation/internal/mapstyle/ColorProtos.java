/*
 * Holds ColorSettings, a message type with no fields. Its dispatch hook answers numbered
 * operations for the ProtoMessage base: a constant byte, an empty description array, new instances
 * and builders, the one registered default instance, and a parser created on first request.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class ColorProtos {

  public static final class ColorSettings extends ProtoMessage<ColorSettings, ColorSettings.Builder>
      implements MessageLiteOrBuilder {

    private ColorSettings() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      // The operation code is one-based: op 1 reaches case 0 and op 7 reaches case 6. Op 0,
      // negative codes and anything above 7 fall out of the switch and throw
      // UnsupportedOperationException.
      switch (op - 1) {
        case 0:
          return (byte) 1;

        case 1:
          return null;

        case 2:
          Object[] objects = new Object[] {};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          return new ColorSettings();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser2<ColorSettings> parser = PARSER;
          // Double-checked locking: PARSER is volatile and is read again under the class lock, so
          // racing threads end up sharing a single DefaultParser.
          if (parser == null) {
            synchronized (ColorSettings.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    public static final ColorSettings DEFAULT_INSTANCE;
    static {
      ColorSettings defaultInstance = new ColorSettings();

      registerDefaultInstance(ColorSettings.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<ColorSettings> PARSER;

    public static final class Builder
        extends GeneratedBuilder<ColorSettings, Builder> implements MessageLiteOrBuilder {

      Builder() {
        super(ColorSettings.DEFAULT_INSTANCE);
      }
    }
  }
}
