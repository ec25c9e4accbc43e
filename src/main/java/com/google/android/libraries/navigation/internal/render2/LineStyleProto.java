/*
 * Defines line style messages. LineStyle holds a color, start and end widths, cap and join style
 * ints, and a nested StyleOffset with a unit int and a length. Each message class implements a
 * numbered dispatch method a(int, Object) that returns, case by case, an initialization flag,
 * message info, a new instance, a builder, the shared default instance or a lazily made parser.
 * Both classes create and then register a DEFAULT_INSTANCE in static blocks, and their builders
 * start from it. OffsetReference maps wire numbers to offset spaces, and OffsetValidator checks
 * numbers against it.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.shapes.Coordinate2;

/** Defines style properties for lines */
public final class LineStyleProto {

  /** Defines style properties for lines. */
  public static final class LineStyle extends GeneratedMessageLite<LineStyle, LineStyle.LineStyleBuilder>
      implements MessageLiteOrBuilder {
    /**
     * Private, so instances come only from inside the class: the DEFAULT_INSTANCE static block and
     * case 3 of a.
     */
    private LineStyle() {
    }

    public int bitField0_;
    public Coordinate2 color;

    public float startWidth;

    public float endWidth;

    public int capStyle;

    public int joinStyle;

    public StyleOffset offset;

    public static final class StyleOffset extends GeneratedMessageLite<StyleOffset, StyleOffset.StyleOffsetBuilder>
        implements MessageLiteOrBuilder {
      /**
       * Private, so StyleOffset objects come only from DEFAULT_INSTANCE and case 3 of a.
       */
      private StyleOffset() {
      }
      public int bitField0_;
      public int unit;

      public float length;

      /** Coordinate system definition for offset */
      public enum OffsetReference implements aw_2 {
        
        /** Unspecified offset coordinates. */
        UNSPECIFIED(0),
        /** Offset coordinate space is relative to world */
        WORLD_RELATIVE(1),
        /** Offset coordinate space is relative to screen */
        SCREEN_RELATIVE(2),

        ;

        public final int number;

        OffsetReference(
            int number) {
          this.number = number;
        }

        /**
         * Returns the numeric wire value, for example 2 for SCREEN_RELATIVE; fromNumber maps it
         * back.
         */
        @Override
        public final int a() {
          return number;
        }

        @Override
        public final String toString() {
          // Combines the class name, the identity hash in hex, the number and the name. The text
          // can therefore differ between runs for the same constant.
          return "" + OffsetReference.class.getName() + "" + Integer.toHexString(System.identityHashCode(this))
              + " number=" + number + " name=" + name() + "";
        }

        /** @return The enum associated with the given numeric wire value. */
        public static OffsetReference fromNumber(int number) {
          // Maps 0, 1 and 2 back to their constants. Any other number, such as 3 or -1, returns
          // null rather than throwing, and OffsetValidator depends on that.
          switch (number) {
            case 0:
              return UNSPECIFIED;
            case 1:
              return WORLD_RELATIVE;
            case 2:
              return SCREEN_RELATIVE;
            default: return null;
          }
        }

        /** Checks the validity of enum based on the numeric value of the enum */
        public static ay_2 getValidator() {
          // Returns the shared OffsetValidator singleton, which the StyleOffset message info also
          // receives in case 2 of a.
          return OffsetValidator.INSTANCE;
        }

      }

      public static final class StyleOffsetBuilder
          extends GeneratedMessageLite.Builder<StyleOffset, StyleOffsetBuilder>
          implements MessageLiteOrBuilder {
        /**
         * The builder is seeded with the shared default instance, not a fresh object.
         */
        StyleOffsetBuilder() {
          super(StyleOffset.DEFAULT_INSTANCE);
        }
      }
      @Override
      protected final Object a(int method, Object arg0) {
        // Cases are offset by one, so method 1 selects case 0 and method 7 selects the parser. Any
        // method outside 1 to 7 throws UnsupportedOperationException.
        switch (method - 1) {
          case 0:
            // Memoized "is initialized" value.
            return (byte) 1;

          case 1:
            return null;

          case 2:
          {
            // This object array ends with the OffsetReference validator; the LineStyle array in
            // its own a method has no validator.
            Object[] objects = { "", "", "", OffsetReference.getValidator() };
            return GeneratedMessageLite.newMessageInfo(StyleOffset.DEFAULT_INSTANCE,
                "", objects);
          }
          case 3: return new StyleOffset();
          case 4:
            return new StyleOffsetBuilder();

          case 5:
            return StyleOffset.DEFAULT_INSTANCE;

          case 6: {
            Parser<StyleOffset> defaultInstanceParser =
                PARSER;
            // Double-checked locking. The volatile PARSER is read once without a lock, then
            // rechecked under the class lock, so racing threads end up sharing one parser.
            if (defaultInstanceParser == null) {
              synchronized (StyleOffset.class) {
                defaultInstanceParser = PARSER;
                if (defaultInstanceParser == null) {
                  PARSER = defaultInstanceParser =
                      new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
              }
            }
            return defaultInstanceParser;
          }
          default:
            throw new UnsupportedOperationException();
        }
      }
      public static final StyleOffset DEFAULT_INSTANCE;
      static {
        StyleOffset defaultInstance = new StyleOffset();
        DEFAULT_INSTANCE = defaultInstance;
      }
      static {
        // Static blocks run in order, so DEFAULT_INSTANCE is already set by the block above when
        // it is registered here.
        registerDefaultInstance(StyleOffset.class, StyleOffset.DEFAULT_INSTANCE);
      }

      private static volatile Parser<StyleOffset> PARSER;

    }

    public static final class LineStyleBuilder
        extends GeneratedMessageLite.Builder<LineStyle, LineStyleBuilder>
        implements MessageLiteOrBuilder {
      LineStyleBuilder() {
        super(LineStyle.DEFAULT_INSTANCE);
      }
    }
    @Override
    protected final Object a(int method, Object arg0) {
      // Uses the same offset-by-one dispatch as StyleOffset: method 1 is case 0, method 7 returns
      // the parser, and anything else throws.
      switch (method - 1) {
        case 0:
          // Memoized "is initialized" value.
          return (byte) 1;

        case 1:
          return null;

        case 2:
        {
          // Unlike StyleOffset, no enum validator is included in this array.
          Object[] objects = { "", "", "", "", "", "", "" };
          return GeneratedMessageLite.newMessageInfo(LineStyle.DEFAULT_INSTANCE,
              "", objects);
        }
        case 3: return new LineStyle();
        case 4:
          return new LineStyleBuilder();

        case 5:
          return LineStyle.DEFAULT_INSTANCE;

        case 6: {
          Parser<LineStyle> defaultInstanceParser =
              PARSER;
          // Uses the same double-checked locking on the volatile PARSER, here under the LineStyle
          // class lock, so at most one parser is stored.
          if (defaultInstanceParser == null) {
            synchronized (LineStyle.class) {
              defaultInstanceParser = PARSER;
              if (defaultInstanceParser == null) {
                PARSER = defaultInstanceParser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return defaultInstanceParser;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }
    public static final LineStyle DEFAULT_INSTANCE;
    static {
      LineStyle defaultInstance = new LineStyle();
      DEFAULT_INSTANCE = defaultInstance;
    }
    static {
      // Runs after the block above, so the instance being registered is already assigned.
      registerDefaultInstance(LineStyle.class, LineStyle.DEFAULT_INSTANCE);
    }
    private static volatile Parser<LineStyle> PARSER;
  }
}
