/*
 * Defines two nested message types, StyleSheet and StyleSheetEntry, where an entry holds a
 * version, one StyleSheet and a q_2 payload, and a sheet in turn holds a
 * SessionMessages.SessionInfo plus timing, width, count and label fields. Both types keep a
 * memoized initialization byte that starts at 2 and is set to 1 or 0 through case 1 of a(op, arg).
 * Otherwise each follows the same switch: info array, new instance, new builder, default instance
 * and a parser created once under its class lock.
 */
package com.google.android.libraries.navigation.internal.styling3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.q_2;

/**
 * StyleSheet messages.
 */
public final class StyleSheets {

  /**
   * One style sheet.
   */
  public static final class StyleSheet
      extends ap_2<StyleSheet, StyleSheet.Builder>
      implements cl_2 {

    /**
     * A builder for a StyleSheet.
     */
    public static final class Builder
        extends ap_2.b_2<StyleSheet, Builder>
        implements cl_2 {

      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int op, Object arg) {
      // op 1 through 7 map to cases 0 through 6; e.g. op 5 gives a new Builder seeded from
      // DEFAULT_INSTANCE.
      switch (op - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return memoizedIsInitialized;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          // Example: a call with arg set to any object stores 1, a call with null stores 0.
          boolean shouldBeInitialized = (arg == null) ? false : true;
          memoizedIsInitialized = (byte) (shouldBeInitialized ? 1 : 0);
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // Fifteen entries, matching the fifteen instance fields declared below, from
            // sessionInfo_ to payload_.
            Object[] objects = new Object[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",};
            return ap_2.a(DEFAULT_INSTANCE,
                "",
                objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new StyleSheet();
        case 4: // NEW_BUILDER
          return new Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            // Fast path skips the lock once PARSER is set; the volatile read makes the published
            // parser visible to other threads.
            ct_2<StyleSheet> parser = PARSER;
            if (parser == null) {
              synchronized (StyleSheet.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<StyleSheet>(DEFAULT_INSTANCE);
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
      // Runs at class load; DEFAULT_INSTANCE must be set here because every Builder constructor
      // passes it on.
      StyleSheet defaultInstance = new StyleSheet();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(StyleSheet.class, defaultInstance);
    }

    private StyleSheet() {
    }

    /**
     * No initializer, so this nested message is null until set, unlike label_, which starts as an
     * empty string.
     */
    public SessionMessages.SessionInfo sessionInfo_;

    public boolean enabled_;

    public long timeout_;

    public long startTime_;

    public long endTime_;

    public long duration_;

    public int widthA_;

    public int widthB_;

    public int widthC_;

    public int widthD_;

    public String label_ = "";

    public int countA_;

    public int countB_;

    public int version;


    /**
     * Every instance starts with the same q_2.a object; StyleSheetEntry and StyleTable use the
     * same starting value.
     */
    public q_2 payload_ = q_2.a;

    private static volatile ct_2<StyleSheet> PARSER;

    public static final StyleSheet DEFAULT_INSTANCE;

    /**
     * Initialization byte: 2 means never set, then 1 or 0 after case 1.
     */
    private byte memoizedIsInitialized = 2;
    }

  /**
   * One style sheet entry.
   */
  public static final class StyleSheetEntry
      extends ap_2<StyleSheetEntry, StyleSheetEntry.Builder>
      implements cl_2 {

    /**
     * A builder for a StyleSheetEntry.
     */
    public static final class Builder
        extends ap_2.b_2<StyleSheetEntry, Builder>
        implements cl_2 {

      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int op, Object arg) {
      switch (op - 1) {
        case 0: // GET_MEMOIZED_IS_INITIALIZED
          return memoizedIsInitialized;
        case 1: // SET_MEMOIZED_IS_INITIALIZED
          boolean shouldBeInitialized = (arg == null) ? false : true;
          memoizedIsInitialized = (byte) (shouldBeInitialized ? 1 : 0);
          return null;
        case 2: // BUILD_MESSAGE_INFO
          {
            // Three entries, the same count as the fields version_, sheet_ and payload_.
            Object[] objects = new Object[]{
                "",
                "",
                "",
            };
            return ap_2.a(DEFAULT_INSTANCE,
                "", objects);
          }
        case 3: // NEW_MUTABLE_INSTANCE
          return new StyleSheetEntry();
        case 4: // NEW_BUILDER
          return new Builder();
        case 5: // GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: // GET_PARSER
          {
            // Parser creation here uses the StyleSheetEntry class lock, separate from the
            // StyleSheet lock, so the two types never wait on each other here.
            ct_2<StyleSheetEntry> parser = PARSER;
            if (parser == null) {
              synchronized (StyleSheetEntry.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<StyleSheetEntry>(DEFAULT_INSTANCE);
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
      StyleSheetEntry defaultInstance = new StyleSheetEntry();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(StyleSheetEntry.class, defaultInstance);
    }

    private StyleSheetEntry() {
    }

    public int version_;


    /**
     * Starts null; the nesting runs from entry to StyleSheet to SessionInfo.
     */
    public StyleSheet sheet_;


    public q_2 payload_ = q_2.a;

    private static volatile ct_2<StyleSheetEntry> PARSER;

    public static final StyleSheetEntry DEFAULT_INSTANCE;

    private byte memoizedIsInitialized = 2;
    }
}
