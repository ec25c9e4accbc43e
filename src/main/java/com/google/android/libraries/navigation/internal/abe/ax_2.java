/*
 * Defines a message type with two number-backed enums, a builder and dozens of public primitive
 * and object fields. A single default instance is created and registered with ap_2 when the class
 * initializes, and the builder b_2 starts from it. a(int, Object) dispatches on its selector to
 * make new instances or builders, return the default, build one shared parser on demand, or hand
 * ap_2.a a table that includes both enums' checkers.
 */
package com.google.android.libraries.navigation.internal.abe;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ax_2
    extends com.google.android.libraries.navigation.internal.agt.ap_2<ax_2, ax_2.b_2>
    implements cl_2 {
  private ax_2() {}

  public enum a_2
      implements
      com.google.android.libraries.navigation.internal.agt.aw_2
     {
    UNKNOWN_INTERACTION_MODE(0),
    THREE_BUTTON(1),
    TWO_BUTTON(2),
    GESTURAL(3),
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
      // The identity hash tells instances apart, while number and name identify the constant;
      // GESTURAL, for example, prints number=3 name=GESTURAL.
      return "<" + ax_2.a_2.class.getName() + "@"
          + java.lang.Integer.toHexString(java.lang.System.identityHashCode(this))
          + " number=" + e + " name=" + name() + ">";
    }

    /**
     * Reverse lookup: 0 to 3 give the constants, and any other value, negatives included, gives
     * null, so callers must handle null.
     */
    public static ax_2.a_2 a(int number) {
      switch(number) {
        case 0: return UNKNOWN_INTERACTION_MODE;
        case 1: return THREE_BUTTON;
        case 2: return TWO_BUTTON;
        case 3: return GESTURAL;
        default: return null;
      }
    }

    /**
     * Returns the ay_2 checker, whose a(int) is true exactly when a(int) above returns a constant.
     */
    public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
      return ay_2.a;
    }
}

  /**
   * Uses the same number mapping as a_2 for a second set of constants, with its checker in ba_2.
   */
  public enum c_2
      implements
      com.google.android.libraries.navigation.internal.agt.aw_2
     {
    UNKNOWN_MODE(0),
    GUIDED_NAV_MODE(1),
    FREE_NAV_MODE(2),
    LIVE_TRIP_MODE(3),
    ;

    c_2(int value) {
      d = value;
    }

    public final int d;

    @Override public final int a() {
      return d;
    }

    @Override
    public final java.lang.String toString() {
      return "<" + ax_2.c_2.class.getName() + "@"
          + java.lang.Integer.toHexString(java.lang.System.identityHashCode(this))
          + " number=" + d + " name=" + name() + ">";
    }

    public static ax_2.c_2 a(int number) {
      switch(number) {
        case 0: return UNKNOWN_MODE;
        case 1: return GUIDED_NAV_MODE;
        case 2: return FREE_NAV_MODE;
        case 3: return LIVE_TRIP_MODE;
        default: return null;
      }
    }

    public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
      return ba_2.a;
    }
}

  public static final ax_2 a;
  static {
    ax_2 defaultInstance = new ax_2();
    a = defaultInstance;
    // Registers the default instance with ap_2 once, during class initialization, before any
    // builder can read a in its constructor.
    com.google.android.libraries.navigation.internal.agt.ap_2.a(
      ax_2.class, defaultInstance);
  }

  public static final class b_2 extends
      com.google.android.libraries.navigation.internal.agt.ap_2.b_2<
        ax_2, ax_2.b_2>
      implements
      cl_2 {
    b_2() {
      super(ax_2.a);
    }
  }

  // Generated-message operations, selected by index.
  @java.lang.Override
  protected final java.lang.Object a(
      int method,
      java.lang.Object arg) {
    // Subtracting one maps selector 4 to case 3 and selector 7 to case 6; a selector outside 1 to
    // 7 reaches the exception.
    switch (method - 1) {
      case 3: {
        return new ax_2();
      }
      case 4: {
        return new ax_2.b_2();
      }
      case 5: {
        return a;
      }
      case 6: {
        // Double-checked locking: the volatile ab is copied to a local, checked again under the
        // class lock and assigned at most once, so concurrent callers share one parser built from
        // a.
        ct_2 parser = ab;
        if (parser == null) {
          synchronized (ax_2.class) {
            parser = ab;
            if (parser == null) {
              ab =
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
        // Passes ap_2.a the default instance and an array in which the c_2, agc.w_2 and a_2
        // checkers sit among string entries.
        return com.google.android.libraries.navigation.internal.agt.ap_2.a(
            a,
            "",
            new java.lang.Object[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", ax_2.c_2.b(), "",
                com.google.android.libraries.navigation.internal.agc.w_2.b(), "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ax_2.a_2.b(), "", "", "", "", "", "aa"});
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Volatile, so a thread that reads it as non-null also sees the parser fully built.
   */
  private static volatile ct_2<ax_2> ab;

  public boolean A;
  public boolean B;
  public boolean C;
  public boolean D;
  public boolean E;
  public int F;
  public int G;
  public int H;
  public int I;
  public int J;
  public int K;
  public int L;
  public boolean M;
  public boolean N;
  public com.google.android.libraries.navigation.internal.abd.i_2 O;
  public boolean P;
  public float Q;
  public float R;
  public float S;
  public float T;
  public int U;
  public int V;
  public boolean W;
  public boolean X;
  public int b;
  public int c;
  public boolean d;
  public boolean e;
  public int f;
  public int g;
  public int h;
  public int i;
  public int j;
  public int k;
  public int l;
  public int m;
  public int n;
  public int o;
  public int p;
  public boolean q;
  public boolean r;
  public boolean s;
  public int t;
  public int u;
  public boolean v;
  public int w;
  public boolean x;
  public int y;
  public int z;
  /**
   * Unlike the other fields, Y, Z and aa start non-zero (3000, 3000, 25000), so the default
   * instance a carries these values too.
   */
  public int Y = 3000;
  public int Z = 3000;
  public int aa = 25000;
}
