/*
 * Defines a message type with one nested message field, label_, whose type Label is declared
 * inside it and holds two strings. Both classes follow the same pattern: a private constructor, a
 * default instance handed to ap_2.a at class initialization, a builder seeded from that default,
 * and a dispatch method a. By operation number, a returns a constant, a new instance, a new
 * builder, the default, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.aed;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Event2 extends ap_2<Event2, Event2.Builder> implements cl_2 {
  private static volatile ct_2<Event2> PARSER;
  public static final Event2 DEFAULT_INSTANCE = new Event2();
  public int bitField0_;
  /**
   * No initializer, so label_ is null on a new instance, DEFAULT_INSTANCE included, until
   * something assigns it.
   */
  public Event2.Label label_;

  static {
    ap_2.a(Event2.class, DEFAULT_INSTANCE);
  }

  // Message runtime hooks, selected by operation index.
  @Override
  protected final Object a(int operation, Object argument) {
    switch (operation - 1) {
      case 0: return Byte.valueOf((byte) 1);
      case 1: return null;
      case 2: {
        // Two entries, the same count as the instance fields declared above.
        Object[] objects = new Object[] {"", ""};
        String info = "";
        return ap_2.a(DEFAULT_INSTANCE, info, objects);
      }
      case 3: return new Event2();
      case 4: return new Builder();
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        ct_2 parser = PARSER;
        if (parser == null) {
          synchronized (Event2.class) {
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

  private Event2() {}

  public static final class Label extends ap_2<Event2.Label, Event2.Label.Builder> implements cl_2 {
    private static volatile ct_2<Event2.Label> PARSER;
    public static final Event2.Label DEFAULT_INSTANCE = new Event2.Label();
    public int bitField0_;
    /**
     * Both strings start empty rather than null, unlike the label_ reference in the outer class.
     */
    public String text_ = "";
    public String language_ = "";

    static {
      ap_2.a(Event2.Label.class, DEFAULT_INSTANCE);
    }

    private Label() {}

    @Override
    protected final Object a(int operation, Object argument) {
      // Same numbering as the outer a: operation 1 gives case 0, operation 7 gives the parser, and
      // anything else throws. Label keeps its own PARSER, so it never shares a parser with Event2.
      switch (operation - 1) {
        case 0: return Byte.valueOf((byte) 1);
        case 1: return null;
        case 2: {
          Object[] objects = new Object[] {"", "", ""};
          String info = "";
          return ap_2.a(DEFAULT_INSTANCE, info, objects);
        }
        case 3: return new Label();
        case 4: return new Event2.Label.Builder();
        case 5: return DEFAULT_INSTANCE;
        case 6: {
          ct_2 parser = PARSER;
          if (parser == null) {
            // Locks on Label's own class, so creating the Label parser never waits on the Event2
            // parser lock.
            synchronized (Event2.Label.class) {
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

    public static final class Builder extends ap_2.b_2<Event2.Label, Event2.Label.Builder> implements cl_2 {
      Builder() {
        super(Event2.Label.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Seeded with the outer default, not Label's, so it builds Event2 instances.
   */
  public static final class Builder extends ap_2.b_2<Event2, Builder> implements cl_2 {
    Builder() {
      super(Event2.DEFAULT_INSTANCE);
    }
  }
}
