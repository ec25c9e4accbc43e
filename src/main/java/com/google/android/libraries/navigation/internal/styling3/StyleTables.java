/*
 * Defines three nested message types that form a chain: StyleTable holds a version, a
 * StyleTableEntry header and a q_2 payload; StyleTableEntry holds a label, two timestamps, an id
 * and one StyleProperty; StyleProperty holds two ints and a string value. All three answer the
 * initialization query with a constant 1 and keep no memoized byte. Only StyleProperty puts a
 * validator into its info array, the one from StyleResourceType, which accepts just the numbers 1
 * to 6.
 */
package com.google.android.libraries.navigation.internal.styling3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

/**
 * Style table messages.
 */
public final class StyleTables {

  /**
   * StyleProperty fields.
   */
  public static final class StyleProperty extends ap_2<StyleProperty, StyleProperty.Builder>
      implements cl_2 {

    /**
     * Builder for StyleProperty.
     */
    public static final class Builder
        extends ap_2.b_2<StyleProperty, Builder>
        implements cl_2 {

      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int op, Object arg) {
      // Both initialization cases are constant: case 0 always answers 1 and case 1 ignores arg.
      switch (op - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // Three strings and the StyleResourceType validator, for three fields; a number the
            // validator rejects, such as 0 or 7, makes EnumValidator.a return false.
            Object[] objects = new Object[]{
                "",
                "",
                StyleResourceType.getValidator(),
                "",
            };
            return ap_2.a(DEFAULT_INSTANCE, "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new StyleProperty();
        case 4: // NEW_BUILDER
          return new Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            // Reads PARSER once; only if it is null does it lock StyleProperty.class and check
            // again before building.
            ct_2<StyleProperty> parser = PARSER;
            if (parser == null) {
              synchronized (StyleProperty.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<StyleProperty>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Sets the blank final DEFAULT_INSTANCE exactly once, then passes it with the class to
      // ap_2.a.
      StyleProperty defaultInstance = new StyleProperty();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(StyleProperty.class, defaultInstance);
    }

    private StyleProperty() {
    }

    /**
     * Starts at 0, a number StyleResourceType.fromNumber maps to null.
     */
    public int kind_;

    /**
     * Starts at 1 instead of the int default of 0.
     */
    public int valueType_ = 1;

    public String value_ = "";

    private static volatile ct_2<StyleProperty> PARSER;

    public static final StyleProperty DEFAULT_INSTANCE;
    }

  /**
   * StyleTableEntry fields.
   */
  public static final class StyleTableEntry
      extends ap_2<StyleTableEntry, StyleTableEntry.Builder>
      implements cl_2 {

    /**
     * Builder for StyleTableEntry.
     */
    public static final class Builder
        extends ap_2.b_2<StyleTableEntry, Builder>
        implements cl_2 {

      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int op, Object arg) {
      switch (op - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // Five entries, the same count as label_, startTime_, endTime_, id_ and property_.
            Object[] objects = new Object[]{
                "",
                "",
                "",
                "",
                "",
            };
            return ap_2.a(DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          // Each call builds a separate instance through the private constructor; DEFAULT_INSTANCE
          // is never returned here.
          return new StyleTableEntry();
        case 4: // NEW_BUILDER
          return new Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            // Double-checked creation under the StyleTableEntry class lock; after the first
            // success every call returns the stored parser without locking.
            ct_2<StyleTableEntry> parser = PARSER;
            if (parser == null) {
              synchronized (StyleTableEntry.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<StyleTableEntry>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      StyleTableEntry defaultInstance = new StyleTableEntry();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(StyleTableEntry.class, defaultInstance);
    }

    private StyleTableEntry() {
    }

    public String label_ = "";

    public long startTime_;

    public long endTime_;

    public int id_;

    /**
     * No initializer, so property_ is null until assigned, even in DEFAULT_INSTANCE.
     */
    public StyleProperty property_;

    private static volatile ct_2<StyleTableEntry> PARSER;

    public static final StyleTableEntry DEFAULT_INSTANCE;
    }

  /**
   * StyleTable fields.
   */
  public static final class StyleTable extends ap_2<StyleTable, StyleTable.Builder>
      implements cl_2 {

    /**
     * Builder for StyleTable.
     */
    public static final class Builder
        extends ap_2.b_2<StyleTable, Builder>
        implements cl_2 {

      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int op, Object arg) {
      switch (op - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return (byte) 1;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // Three entries, the same count as version_, header_ and payload_.
            Object[] objects = new Object[]{
                "",
                "",
                "",
            };
            return ap_2.a(DEFAULT_INSTANCE, "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new StyleTable();
        case 4: // NEW_BUILDER
          return new Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            // As in the other types, the second read inside the lock stops two racing threads from
            // each creating a parser.
            ct_2<StyleTable> parser = PARSER;
            if (parser == null) {
              synchronized (StyleTable.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<StyleTable>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      StyleTable defaultInstance = new StyleTable();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(StyleTable.class, defaultInstance);
    }

    private StyleTable() {
    }

    public int version_;

    /**
     * Starts null; a filled table chains header_ to its entry's property_.
     */
    public StyleTableEntry header_;

    /**
     * Starts at q_2.a, the same starting value used by the style sheet types.
     */
    public q_2 payload_ = q_2.a;

    private static volatile ct_2<StyleTable> PARSER;

    public static final StyleTable DEFAULT_INSTANCE;
    }
}
