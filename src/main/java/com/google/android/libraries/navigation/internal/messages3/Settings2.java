/*
 * Defines a message type with an int count_ and two nested message fields whose types are declared
 * inside it. Options2 holds one boolean, and Mapping holds an int-to-int map described by the
 * Entry holder's metadata. Each of the three classes has its own default instance, builder, PARSER
 * field and dispatch method a, and each passes its default to ap_2.a in its own static block. The
 * parsers are independent: each is created on first request under its own class lock and reused
 * afterwards.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class Settings2 extends ap_2<Settings2, Settings2.Builder> implements cl_2 {
  private static volatile ct_2<Settings2> PARSER;
  public static final Settings2 DEFAULT_INSTANCE = new Settings2();
  public int bitField0_;
  public int count_;
  /**
   * Both nested fields have no initializer, so they are null on a new Settings2 until assigned,
   * while count_ starts at 0.
   */
  public Settings2.Options2 options_;
  public Settings2.Mapping mapping_;

  static {
    ap_2.a(Settings2.class, DEFAULT_INSTANCE);
  }

  // Message runtime hooks, selected by operation index.
  @Override
  protected final Object a(int operation, Object argument) {
    switch (operation - 1) {
      case 0: return Byte.valueOf((byte) 1);
      case 1: return null;
      case 2: {
        // Four entries, the same count as the instance fields declared above.
        Object[] objects = new Object[] {"", "", "", ""};
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3: return new Settings2();
      case 4: return new Builder();
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        ct_2 parser = PARSER;
        if (parser == null) {
          synchronized (Settings2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      default: throw new UnsupportedOperationException();
    }
  }

  private Settings2() {}

  public static final class Mapping extends ap_2<Settings2.Mapping, Settings2.Mapping.Builder> implements cl_2 {
    private static volatile ct_2<Settings2.Mapping> PARSER;
    public static final Settings2.Mapping DEFAULT_INSTANCE = new Settings2.Mapping();
    public int bitField0_;
    /**
     * Starts as the shared ce_2.a object, retyped by the unchecked cast. Every new Mapping,
     * DEFAULT_INSTANCE included, holds that same object.
     */
    public ce_2<Integer, Integer> entries_ = (ce_2<Integer, Integer>) ce_2.a;

    static {
      ap_2.a(Settings2.Mapping.class, DEFAULT_INSTANCE);
    }

    private Mapping() {}

    @Override
    protected final Object a(int operation, Object argument) {
      switch (operation - 1) {
        case 0: return Byte.valueOf((byte) 1);
        case 1: return null;
        case 2: {
          // The third entry reads Entry.metadata, which makes the JVM initialize Entry on first
          // use. The map metadata is therefore created the first time this case runs, not when
          // Mapping loads.
          Object[] objects = new Object[] {"", "", Entry.metadata};
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new Settings2.Mapping();
        case 4: return new Settings2.Mapping.Builder();
        case 5: return DEFAULT_INSTANCE;
        case 6: {
          ct_2 parser = PARSER;
          if (parser == null) {
            synchronized (Settings2.Mapping.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }

        default: throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends ap_2.b_2<Settings2.Mapping, Settings2.Mapping.Builder> implements cl_2 {
      Builder() {
        super(Settings2.Mapping.DEFAULT_INSTANCE);
      }
    }

    // Default int32-to-int32 entry describing the map field.
    private static final class Entry {
      /**
       * Built once, when Entry initializes. The two zero values sit beside their INT32 types, and
       * the Integer pairs agree with the ce_2<Integer, Integer> type of entries_.
       */
      public static final cc_2<Integer, Integer> metadata = cc_2.a(en_2.INT32, Integer.valueOf(0), en_2.INT32, Integer.valueOf(0));
    }
  }

  public static final class Options2 extends ap_2<Settings2.Options2, Settings2.Options2.Builder> implements cl_2 {
    private static volatile ct_2<Settings2.Options2> PARSER;
    public static final Settings2.Options2 DEFAULT_INSTANCE = new Settings2.Options2();
    public int bitField0_;
    /**
     * False on a new instance, the default included.
     */
    public boolean enabled_;

    static {
      ap_2.a(Settings2.Options2.class, DEFAULT_INSTANCE);
    }

    /**
     * Same numbering as the other a methods: operation 1 gives case 0 and operation 7 gives
     * Options2's own parser; other numbers throw.
     */
    @Override
    protected final Object a(int operation, Object argument) {
      switch (operation - 1) {
        case 0: return Byte.valueOf((byte) 1);
        case 1: return null;
        case 2: {
          Object[] objects = new Object[] {"", ""};
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new Settings2.Options2();
        case 4: return new Settings2.Options2.Builder();
        case 5: return DEFAULT_INSTANCE;
        case 6: {
          ct_2 parser = PARSER;
          if (parser == null) {
            synchronized (Settings2.Options2.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }

        default: throw new UnsupportedOperationException();
      }
    }

    /**
     * Declared after a but still private, so Options2 objects come only from its DEFAULT_INSTANCE
     * and case 3.
     */
    private Options2() {}

    public static final class Builder extends ap_2.b_2<Settings2.Options2, Settings2.Options2.Builder> implements cl_2 {
      Builder() {
        super(Settings2.Options2.DEFAULT_INSTANCE);
      }
    }
  }

  public static final class Builder extends ap_2.b_2<Settings2, Settings2.Builder> implements cl_2 {
    Builder() {
      // Seeded with Settings2's default, so this builder works on Settings2 and not on either
      // nested type.
      super(Settings2.DEFAULT_INSTANCE);
    }
  }
}
