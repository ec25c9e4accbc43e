/*
 * Holds a field keyed by Long whose values are nested Entry messages, and Entry in turn holds a
 * String-to-String field named attributes. Both types share one shape: a private constructor seeds
 * the field with the shared ce_2.a value, a static block builds and registers the default
 * instance, and the dispatch method a hands out instances, builders, the default and a lazily
 * created parser. Each type keeps a private holder whose DEFAULT_ENTRY pairs the key and value
 * kinds with their defaults, and the holder in Entries points at Entry.DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cc_2;
import com.google.android.libraries.navigation.internal.style.ce_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class Entries extends ap_2<Entries, Entries.Builder> implements
    cl_2 {
  private Entries() {
    // Every new Entries starts with the same shared ce_2.a object, cast without a check to the
    // Long-to-Entry type.
    entries = (ce_2<Long, Entry>) ce_2.a;
  }
  @Override
  protected final Object a(
      int method,
      Object arg0) {
    switch (method - 1) {
      case 3: { // new mutable instance
        return new Entries();
      }
      case 4: { // new builder
        return new Entries.Builder();
      }
      case 2: { // message info
        // LongMapHolder is a separate nested class, so its DEFAULT_ENTRY is built only when this
        // case first reads it.
        final Object[] objects = new Object[] {
          "",
          LongMapHolder.DEFAULT_ENTRY,
        };
        final String info =
          "";
        return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // lazily created parser
        ct_2<Entries> parser = PARSER;
        if (parser == null) {
          synchronized (Entries.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ap_2.a_2<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: { // memoized is-initialized
        return (byte) 1;
      }
      case 1: { // set memoized is-initialized
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  public static final class Builder extends
      ap_2.b_2<Entries, Entries.Builder>
      implements cl_2 {
    Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final class Entry extends ap_2<Entry, Entry.Builder> implements
      cl_2 {
    private Entry() {
      // Each Entry begins with the shared ce_2.a object as its attributes value, cast to
      // String-to-String.
      attributes = (ce_2<String, String>) ce_2.a;
    }
    @Override
    protected final Object a(
        int method,
        Object arg0) {
      switch (method - 1) {
        case 3: { // new mutable instance
          return new Entry();
        }
        case 4: { // new builder
          return new Entry.Builder();
        }
        case 2: { // message info
          final Object[] objects = new Object[] {
            "",
            StringMapHolder.DEFAULT_ENTRY,
          };
          final String info =
            "";
          return com.google.android.libraries.navigation.internal.agt.ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 5: { // default instance
          return DEFAULT_INSTANCE;
        }
        case 6: { // lazily created parser
          ct_2<Entry> parser = PARSER;
          if (parser == null) {
            synchronized (Entry.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new ap_2.a_2<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case 0: { // memoized is-initialized
          return (byte) 1;
        }
        case 1: { // set memoized is-initialized
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }
    public static final class Builder extends
        ap_2.b_2<Entry, Entry.Builder>
        implements cl_2 {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    private static volatile ct_2<Entry> PARSER;
    public static final Entry DEFAULT_INSTANCE;

    public ce_2<String, String> attributes;
    static {
      DEFAULT_INSTANCE = new Entry();
      com.google.android.libraries.navigation.internal.agt.ap_2.a(Entry.class, DEFAULT_INSTANCE);
    }
    private static final class StringMapHolder {
      /**
       * Pairs STRING keys and STRING values, each with the empty string as its default.
       */
      public static final cc_2<String, String> DEFAULT_ENTRY = cc_2.a(
        en_2.STRING, "", en_2.STRING, "");
    }
  }

  private static volatile ct_2<Entries> PARSER;
  public static final Entries DEFAULT_INSTANCE;
  /**
   * Public and non-final, so callers can replace the whole value; new instances hold ce_2.a until
   * then.
   */
  public ce_2<Long, Entry> entries;
  static {
    DEFAULT_INSTANCE = new Entries();
    com.google.android.libraries.navigation.internal.agt.ap_2.a(Entries.class, DEFAULT_INSTANCE);
  }
  private static final class LongMapHolder {
    /**
     * Uses INT64 keys that default to 0L and MESSAGE values that default to
     * Entry.DEFAULT_INSTANCE, so reading this field runs the static initializer of Entry first if
     * it has not already run.
     */
    public static final cc_2<Long, Entry> DEFAULT_ENTRY = cc_2.a(
      en_2.INT64, 0L, en_2.MESSAGE, Entry.DEFAULT_INSTANCE);
  }
}
