/*
 * Defines StyleBundle, a message with width_, a SegmentProto.Segment2 bounds_ and visible_. Unlike
 * field-less messages, its dispatch caches an initialization byte per instance: case 0 reads the
 * cached byte and case 1 writes it. The default instance, the builder and the lazily built parser
 * follow the shared ProtoMessage pattern.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.segment.SegmentProto;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StyleBundle extends ProtoMessage<StyleBundle, StyleBundle.Builder>
    implements MessageLiteOrBuilder {

  private StyleBundle() {}

  @Override
  protected final Object dispatch(int op, Object a1) {
    switch (op - 1) {
      case 0:
        // Returns the cached byte, which is still 2 if case 1 has not run on this instance.
        return this.memoizedIsInitialized;

      case 1:
        // Stores 0 when a1 is null and 1 otherwise; these are the only two values ever written
        // here.
        this.memoizedIsInitialized = (byte) (a1 == null ? 0 : 1);
        return null;

      case 2:
        Object[] objects = new Object[] {"", "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);

      case 3:
        return new StyleBundle();

      case 4:
        return new Builder();

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        Parser2<StyleBundle> parser = PARSER;
        if (parser == null) {
          synchronized (StyleBundle.class) {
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

  public int width_;
  /**
   * Starts null, so a new StyleBundle has no bounds until one is assigned.
   */
  public SegmentProto.Segment2 bounds_;
  public boolean visible_;

  public static final StyleBundle DEFAULT_INSTANCE;
  static {
    StyleBundle defaultInstance = new StyleBundle();

    registerDefaultInstance(StyleBundle.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser2<StyleBundle> PARSER;

  /**
   * Starts at 2, a value case 1 never writes, so it marks that nothing has been stored yet.
   */
  private byte memoizedIsInitialized = (byte) 2;

  public static final class Builder
      extends GeneratedBuilder<StyleBundle, Builder> implements MessageLiteOrBuilder {

    Builder() {
      super(StyleBundle.DEFAULT_INSTANCE);
    }
  }
}
