/*
 * Defines a_3, whose overridden a turns numbered operation codes into actions: reading or setting
 * a one-byte flag, creating instances, returning the shared default a, and lazily building one
 * shared ct_2.
 */
package com.google.android.libraries.navigation.internal.agp;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class a_2 {
  public static final class a_3 extends ap_2<a_3, a_3.a_4>
      implements cl_2 {
    public static final a_2.a_3 a;

    static {
      a_2.a_3 defaultInstance = new a_2.a_3();
      a = defaultInstance;
      ap_2.a(a_3.class, defaultInstance);
    }

    private a_3() {}

    public int b;
    public int c;
    public int e;
    public String d = "";
    public com.google.android.libraries.navigation.internal.ahr.a_2 f;
    /**
     * Starts at 2, a value case 1 never stores, so case 0 returns 2 until case 1 has run on this
     * instance.
     */
    private byte h = 2;

    // Dispatches the message runtime's numbered operations.
    @Override
    protected final Object a(int method, Object arg) {
      // Method 1 reaches case 0 and method 7 reaches case 6; any other code throws.
      switch (method - 1) {
        case 0:
          return this.h;
        case 1:
          // A null arg stores 0 and any other arg stores 1.
          this.h = (byte) (arg == null ? 0 : 1);
          return null;
        case 2:
          Object[] objects = new Object[] {
              "",
              "",
              "",
              "",
              "",
          };
          return ap_2.a(
              a, "", objects);
        case 3:
          return new a_3();
        case 4:
          return new a_2.a_3.a_4();
        case 5:
          return a;
        case 6:
          ct_2<a_3> parser = g;
          if (parser == null) {
            // The volatile g is read again under the class lock, so concurrent first callers build
            // one ct_2 and all return it.
            synchronized (a_3.class) {
              parser = g;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                g = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static volatile ct_2<a_2.a_3> g;

    public static final class a_4
        extends ap_2.b_2<a_2.a_3, a_2.a_3.a_4>
        implements cl_2 {
      a_4() {
        super(a_2.a_3.a);
      }
    }
  }
}
