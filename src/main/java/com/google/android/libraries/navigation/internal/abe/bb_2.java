/*
 * Defines a message type with nine int fields, a String field and a nested enum a_2 of four
 * numbered constants. The static block builds and registers the default instance, which builder
 * b_2 starts from. a(int, Object) returns instances, builders, the default, a shared lazily
 * created parser, or a table for ap_2.a that includes the a_2 checker from bd_2.
 */
package com.google.android.libraries.navigation.internal.abe;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bb_2
    extends com.google.android.libraries.navigation.internal.agt.ap_2<bb_2, bb_2.b_2>
    implements cl_2 {
  private bb_2() {}

  public enum a_2
      implements
      com.google.android.libraries.navigation.internal.agt.aw_2
     {
    UNKNOWN(0),
    ONLINE(1),
    REROUTING_OFFLINE(2),
    OFFLINE(3),
    ;

    a_2(int value) {
      e = value;
    }

    public final int e;

    @Override public final int a() {
      return e;
    }

    @Override
    public final java.lang.String toString() {
      return "<" + bb_2.a_2.class.getName() + "@"
          + java.lang.Integer.toHexString(java.lang.System.identityHashCode(this))
          + " number=" + e + " name=" + name() + ">";
    }

    /**
     * Maps 0 to 3 to UNKNOWN, ONLINE, REROUTING_OFFLINE and OFFLINE in that order; other numbers,
     * such as 4 or -1, give null.
     */
    public static bb_2.a_2 a(int number) {
      switch(number) {
        case 0: return UNKNOWN;
        case 1: return ONLINE;
        case 2: return REROUTING_OFFLINE;
        case 3: return OFFLINE;
        default: return null;
      }
    }

    public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
      return bd_2.a;
    }
  }

  public static final bb_2 a;
  static {
    bb_2 defaultInstance = new bb_2();
    a = defaultInstance;
    com.google.android.libraries.navigation.internal.agt.ap_2.a(
      bb_2.class, defaultInstance);
  }

  public static final class b_2 extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<
        bb_2, bb_2.b_2>
      implements
      cl_2 {
    b_2() {
      super(bb_2.a);
    }
  }

  // Generated-message operations, selected by index.
  @java.lang.Override
  protected final java.lang.Object a(
      int method,
      java.lang.Object arg) {
    // Selector 7 (case 6) returns the parser; a selector below 1 or above 7 throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 3: {
        return new bb_2();
      }
      case 4: {
        return new bb_2.b_2();
      }
      case 5: {
        return a;
      }
      case 6: {
        // Double-checked locking on bb_2.class keeps the parser one shared object, even when
        // several threads first request it together.
        ct_2 parser = l;
        if (parser == null) {
          synchronized (bb_2.class) {
            parser = l;
            if (parser == null) {
              l =
                  parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
            }
          }
        }
        return parser;
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        return com.google.android.libraries.navigation.internal.agt.ap_2.a(
            a,
            "",
            new java.lang.Object[] {
              "",
              "",
              bb_2.a_2.b(),
              "",
              "",
              "",
              "",
              "",
              "",
              "",
              "",
            });
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<bb_2> l;

  public int b;
  public int c;
  public int d;
  public int e;
  public int f;
  public int g;
  public int h;
  public int i;
  public int j;
  /**
   * Initialized to an empty string rather than null, so a fresh instance and the default instance
   * both start with a non-null k.
   */
  public String k = "";
}
