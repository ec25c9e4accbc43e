/*
 * Defines a final value type with three public ints, a long, an ar_2 reference and another int b,
 * plus a default instance registered with ap_2 at class load. Its method a answers numbered
 * requests from the base: it caches a byte state, builds an array of nine entries, creates
 * instances and a_2 objects, returns the default, and lazily creates one shared ct_2 parser under
 * a class lock.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.session2.t_2;
import com.google.android.libraries.navigation.internal.session2.v_2;
import com.google.android.libraries.navigation.internal.session2.x_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ic_2
    extends ap_2<ic_2, ic_2.a_2>
    implements cl_2 {

  /**
   * Null until the first case 6 request, then holds the shared parser. Volatile so readers outside
   * the lock see it fully built.
   */
  private static volatile ct_2<ic_2> h;

  public static final ic_2 a = new ic_2();

  public int b;
  public ar_2 c;
  public int d;
  public int e;
  public int f;
  public long g;

  /**
   * Starts at 2, a value case 1 never stores. Case 0 returns 2 until a 0 or 1 has been recorded.
   */
  private byte i = 2;

  static {
    // Must follow the declaration of a, because static code runs top to bottom and would otherwise
    // register null.
    ap_2.a(ic_2.class, a);
  }

  private ic_2() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Request 1 maps to case 0 and request 7 to case 6. Any number outside 1 to 7 throws
    // UnsupportedOperationException.
    switch (method - 1) {
      case 0:
        {
          // memoized initialization state
          return this.i;
        }
      case 1:
        {
          // Any non-null argument, whatever its value, stores 1. Only null stores 0.
          this.i = (byte) (arg == null ? 0 : 1);
          return null;
        }
      case 2:
        {
          // Three of the nine entries are produced by static b() calls on v_2, t_2 and x_2 each
          // time this case runs. The other six are fixed strings.
          Object[] objects = new Object[]{"", "", "", v_2.b(), "", t_2.b(), "", "", x_2.b()};
          return ap_2.a(a, "", objects);
        }
      case 3:
        {
          // Returns a new instance that is independent of the shared default a.
          return new ic_2();
        }
      case 4:
        {
          return new ic_2.a_2();
        }
      case 5:
        {
          return a;
        }
      case 6:
        {
          // Double-checked locking on h. Once the parser exists, callers return it without taking
          // the class lock.
          ct_2<ic_2> parser = h;
          if (parser == null) {
            synchronized (ic_2.class) {
              parser = h;
              if (parser == null) {
                // Only the first thread to find h null under the lock gets here, so the parser is
                // built exactly once.
                parser = new ap_2.a_2<>(a);
                h = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class a_2 extends
      ap_2.b_2<ic_2, ic_2.a_2>
      implements cl_2 {
    a_2() {
      // Each one starts from the shared default a.
      super(ic_2.a);
    }
  }
}
