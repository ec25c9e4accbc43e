/*
 * Defines two message classes: NestedMapMessage, whose values field maps String keys to
 * NestedValue messages, and NestedValue, a field-less message used as the map's value type. Each
 * class has its own static DEFAULT_INSTANCE, its own volatile PARSER and its own dispatch method a
 * serving operations numbered 1 to 7. NestedMapMessage's map entry template, held in MapDefaults,
 * uses NestedValue.DEFAULT_INSTANCE as the value default, so loading that template makes
 * NestedValue initialize first. Builders of both classes start from their own class's default
 * instance.
 */
package com.google.android.libraries.navigation.internal.mapfields;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

/** Holds generated protocol buffer messages. */
public final class NestedMapOptions {
  public static final class NestedMapMessage
      extends ap_2<NestedMapMessage, NestedMapMessage.Builder>
      implements cl_2 {
    public static final NestedMapMessage DEFAULT_INSTANCE;

    static {
      NestedMapMessage defaultInstance = new NestedMapMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ap_2.a(NestedMapMessage.class, defaultInstance);
    }

    private NestedMapMessage() {}

    public static final class NestedValue
        extends ap_2<NestedValue, NestedValue.NestedValueBuilder>
        implements cl_2 {
      /**
       * Hides the outer DEFAULT_INSTANCE inside NestedValue, so every unqualified DEFAULT_INSTANCE
       * in this class, including the one NestedValueBuilder passes to its superclass, means the
       * NestedValue default.
       */
      public static final NestedValue DEFAULT_INSTANCE;

      static {
        NestedValue defaultInstance = new NestedValue();
        DEFAULT_INSTANCE = defaultInstance;
        ap_2.a(NestedValue.class, defaultInstance);
      }

      private NestedValue() {}

      // Generated-message operations, selected by index.
      @Override
      protected final Object a(int op, Object arg) {
        // Op minus 1 picks the case, so op 5 returns a NestedValueBuilder; ops outside 1 to 7
        // throw.
        switch (op - 1) {
          case 0:
            byte isInitialized = 1;
            return isInitialized;
          case 1:
            return null;
          case 2:
            // No entries, in line with NestedValue declaring no fields.
            Object[] objects = new Object[] {};
            java.lang.String info = "";
            return ap_2.a(DEFAULT_INSTANCE, info, objects);
          case 3:
            return new NestedValue();
          case 4:
            return new NestedValueBuilder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            // Reads NestedValue's own PARSER, separate from the outer one; locking on
            // NestedValue.class keeps the two lazy builds independent of each other.
            ct_2<NestedValue> parser = PARSER;
            if (parser == null) {
              synchronized (NestedValue.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class NestedValueBuilder
          extends ap_2.b_2<NestedValue, NestedValue.NestedValueBuilder>
          implements cl_2 {
        NestedValueBuilder() {
          super(DEFAULT_INSTANCE);
        }
      }
      private static volatile ct_2<NestedValue> PARSER;  
    }

    /**
     * Holds the map from String to NestedValue; every instance starts with the shared ce_2.a, cast
     * unchecked by the block below.
     */
    public ce_2<String, NestedValue> values;
  
    {
      values = (ce_2<String, NestedValue>) ce_2.a;
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int op, Object arg) {
      // Same numbering as NestedValue.a: op 3 maps to case 2 and returns the description built
      // from MapDefaults.DEFAULT_ENTRY.
      switch (op - 1) {
        case 0:
          byte isInitialized = 1;
          return isInitialized;
        case 1:
          return null;
        case 2:
          Object[] objects =
              new Object[] {
                "",
                MapDefaults.DEFAULT_ENTRY,
              };
          java.lang.String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        case 3:
          return new NestedMapMessage();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Double-checked on NestedMapMessage.class; the volatile read outside the lock lets
          // repeat calls skip locking.
          ct_2<NestedMapMessage> parser = PARSER;
          if (parser == null) {
            synchronized (NestedMapMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder
        extends ap_2.b_2<NestedMapMessage, NestedMapMessage.Builder>
        implements cl_2 {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
  
    private static final class MapDefaults {
      public static final cc_2<java.lang.String, NestedValue> DEFAULT_ENTRY;

      static {
        // Reading NestedValue.DEFAULT_INSTANCE runs NestedValue's static block if it has not run
        // yet, so the value default is already set when the template is built.
        DEFAULT_ENTRY =
            cc_2.a(
                en_2.STRING, "", en_2.MESSAGE, NestedValue.DEFAULT_INSTANCE);
      }
    }
    private static volatile ct_2<NestedMapMessage> PARSER;  
  }
}
