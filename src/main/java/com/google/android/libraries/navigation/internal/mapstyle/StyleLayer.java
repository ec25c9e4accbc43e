/*
 * Defines StyleLayer, a message with an int zIndex_ and a SegmentProto.Segment2 bounds_. Its
 * dispatch keeps an initialization byte per instance: case 0 reads it and case 1 overwrites it.
 * The default instance is registered once, each Builder starts from it, and the parser is created
 * lazily under a class lock.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.segment.SegmentProto;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class StyleLayer extends ProtoMessage<StyleLayer, StyleLayer.Builder>
    implements MessageLiteOrBuilder {

  private StyleLayer() {}

  @Override
  protected final Object dispatch(int op, Object a1) {
    switch (op - 1) {
      case 0:
        // Returns the per-instance cached byte, which is still 2 if case 1 has never been called
        // on this object.
        return this.memoizedIsInitialized;

      case 1:
        // Writes 0 for a null argument and 1 for any other, so each call replaces the earlier
        // value.
        this.memoizedIsInitialized = (byte) (a1 == null ? 0 : 1);
        return null;

      case 2:
        Object[] objects = new Object[] {"", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);

      case 3:
        return new StyleLayer();

      case 4:
        return new Builder();

      case 5:
        return DEFAULT_INSTANCE;

      case 6:
        Parser2<StyleLayer> parser = PARSER;
        if (parser == null) {
          synchronized (StyleLayer.class) {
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

  /**
   * zIndex_ starts at 0, and bounds_ stays null until it is assigned.
   */
  public int zIndex_;
  public SegmentProto.Segment2 bounds_;

  public static final StyleLayer DEFAULT_INSTANCE;
  static {
    StyleLayer defaultInstance = new StyleLayer();

    registerDefaultInstance(StyleLayer.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile Parser2<StyleLayer> PARSER;

  /**
   * Starts at 2, which case 1 never writes, so it marks a byte that has not been stored yet.
   */
  private byte memoizedIsInitialized = (byte) 2;

  public static final class Builder
      extends GeneratedBuilder<StyleLayer, Builder> implements MessageLiteOrBuilder {

    Builder() {
      super(StyleLayer.DEFAULT_INSTANCE);
    }
  }
}
