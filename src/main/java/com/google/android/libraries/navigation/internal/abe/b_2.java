/*
 * Defines a message type with three int fields, a bg_2 field and a nested enum b_3 of three
 * numbered constants. The default instance is created and registered with ap_2 during class
 * initialization, and the builder a_2 starts from it. a(int, Object) dispatches on its selector to
 * create instances or builders, return the default, build one shared parser lazily, or hand ap_2.a
 * a table that includes b_3's checker.
 */
package com.google.android.libraries.navigation.internal.abe;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class b_2
    extends com.google.android.libraries.navigation.internal.agt.ap_2<b_2, b_2.a_2>
    implements cl_2 {
  private b_2() {}

  public enum b_3
      implements
      com.google.android.libraries.navigation.internal.agt.aw_2
     {
    UNKNOWN(0),
    REROUTE(1),
    ALTERNATE(2),
    ;

    b_3(int value) {
      c = value;
    }

    public final int c;

    @Override public final int a() {
      return c;
    }

    @Override
    public final java.lang.String toString() {
      return "<" + b_3.class.getName() + "@"
          + java.lang.Integer.toHexString(java.lang.System.identityHashCode(this))
          + " number=" + c + " name=" + name() + ">";
    }

    /**
     * Returns UNKNOWN, REROUTE or ALTERNATE for 0, 1 or 2, and null for any other number; a(5),
     * for example, is null.
     */
    public static b_3 a(int number) {
      switch(number) {
        case 0: return UNKNOWN;
        case 1: return REROUTE;
        case 2: return ALTERNATE;
        default: return null;
      }
    }

    /**
     * Returns abe.c_2.a, which the table in a(int, Object) receives through this method.
     */
    public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
      return com.google.android.libraries.navigation.internal.abe.c_2.a;
    }
  }

  public static final com.google.android.libraries.navigation.internal.abe.b_2 a;
  static {
    com.google.android.libraries.navigation.internal.abe.b_2 defaultInstance =
        new com.google.android.libraries.navigation.internal.abe.b_2();
    a = defaultInstance;
    // Because registration happens inside the static block, the default exists before builder a_2
    // reads b_2.a.
    com.google.android.libraries.navigation.internal.agt.ap_2.a(
      com.google.android.libraries.navigation.internal.abe.b_2.class, defaultInstance);
  }

  public static final class a_2 extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<
        com.google.android.libraries.navigation.internal.abe.b_2, a_2>
      implements
      cl_2 {
    a_2() {
      super(com.google.android.libraries.navigation.internal.abe.b_2.a);
    }
  }

  // Generated-message operations, selected by index.
  @java.lang.Override
  protected final java.lang.Object a(
      int method,
      java.lang.Object arg) {
    switch (method - 1) {
      case 3: {
        return new com.google.android.libraries.navigation.internal.abe.b_2();
      }
      case 4: {
        return new a_2();
      }
      case 5: {
        return a;
      }
      case 6: {
        // Reads the volatile f once into a local and locks only while it is still null, so no lock
        // is taken after the first creation.
        ct_2 parser = f;
        if (parser == null) {
          synchronized (com.google.android.libraries.navigation.internal.abe.b_2.class) {
            parser = f;
            if (parser == null) {
              f =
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
        // Builds a new array on every call, placing the b_3 checker among the string entries.
        return com.google.android.libraries.navigation.internal.agt.ap_2.a(
            a,
            "",
            new java.lang.Object[] {
              "",
              "",
              "",
              b_3.b(),
              "",
            });
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile ct_2<com.google.android.libraries.navigation.internal.abe.b_2> f;

  public int b;
  /**
   * Null until assigned, and null in the default instance.
   */
  public bg_2 c;
  public int d;
  public int e;
}
