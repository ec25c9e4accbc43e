/*
 * Defines StyleRules and StyleSettings. Both override dispatch so that case 0 returns a
 * per-instance byte and case 1 overwrites it with 0 or 1 depending on whether its argument is
 * null. The remaining cases return a description array, a new instance, a new builder, the
 * registered default instance or a parser built once under a class lock. StyleRules declares no
 * fields. StyleSettings holds two int fields, each beside an Object field.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StyleProtos {

  /**
   * Declares no fields and has an empty description array, yet it still keeps its own
   * initialization byte.
   */
  public static final class StyleRules extends ProtoMessage<StyleRules, StyleRules.Builder>
      implements MessageLiteOrBuilder {

    private StyleRules() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      switch (op - 1) {
        case 0:
          // Returns the cached byte, which is still 2 for an instance on which case 1 has not run.
          return this.memoizedIsInitialized;

        case 1:
          // Stores 0 when a1 is null and 1 otherwise, replacing whatever value was there before.
          this.memoizedIsInitialized = (byte) (a1 == null ? 0 : 1);
          return null;

        case 2:
          Object[] objects = new Object[] {};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          return new StyleRules();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser2<StyleRules> parser = PARSER;
          if (parser == null) {
            synchronized (StyleRules.class) {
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

    public static final StyleRules DEFAULT_INSTANCE;
    static {
      StyleRules defaultInstance = new StyleRules();

      registerDefaultInstance(StyleRules.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<StyleRules> PARSER;

    /**
     * Starts at 2, a value that case 1 never writes, so a 2 shows that nothing has been stored
     * yet.
     */
    private byte memoizedIsInitialized = (byte) 2;

    public static final class Builder
        extends GeneratedBuilder<StyleRules, Builder> implements MessageLiteOrBuilder {

      Builder() {
        super(StyleRules.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Message with four fields: valueKind_ and styleType_ are ints that start at 0, and styleValue_
   * and extraValue_ are declared as Object and start null.
   */
  public static final class StyleSettings extends ProtoMessage<StyleSettings, StyleSettings.Builder>
      implements MessageLiteOrBuilder {

    private StyleSettings() {}

    @Override
    protected final Object dispatch(int op, Object a1) {
      switch (op - 1) {
        case 0:
          // Same cached-byte read as StyleRules: 2 until case 1 has run on this instance.
          return this.memoizedIsInitialized;

        case 1:
          this.memoizedIsInitialized = (byte) (a1 == null ? 0 : 1);
          return null;

        case 2:
          // The description array has four entries and no verifiers or class literals, and it is
          // rebuilt on each call to this case.
          Object[] objects = new Object[] {"", "", "", ""};
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);

        case 3:
          return new StyleSettings();

        case 4:
          return new Builder();

        case 5:
          return DEFAULT_INSTANCE;

        case 6:
          Parser2<StyleSettings> parser = PARSER;
          // Double-checked locking: the volatile PARSER is read again under the class lock, so
          // concurrent first requests share a single DefaultParser.
          if (parser == null) {
            synchronized (StyleSettings.class) {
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

    public int valueKind_;
    public Object styleValue_;
    public int styleType_;
    public Object extraValue_;

    public static final StyleSettings DEFAULT_INSTANCE;
    static {
      StyleSettings defaultInstance = new StyleSettings();

      registerDefaultInstance(StyleSettings.class, defaultInstance);
      DEFAULT_INSTANCE = defaultInstance;
    }

    private static volatile Parser2<StyleSettings> PARSER;

    /**
     * Starts at 2, outside the 0 and 1 that case 1 writes.
     */
    private byte memoizedIsInitialized = (byte) 2;

    public static final class Builder
        extends GeneratedBuilder<StyleSettings, Builder> implements MessageLiteOrBuilder {

      Builder() {
        super(StyleSettings.DEFAULT_INSTANCE);
      }
    }
  }
}
