/*
 * Defines a final value type with two public ints, an Object field and an ar_2 field, plus a
 * default instance that is registered with ap_2 at class load. The method a maps each numbered
 * request to an action: reading or storing a cached byte, returning a four-entry array, creating
 * instances or a_2 objects, returning the default, or lazily creating one shared ct_2 parser.
 */
package com.google.android.libraries.navigation.internal.adz;

import com.google.android.libraries.navigation.internal.messages4.ar_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ih_2
    extends ap_2<ih_2, ih_2.a_2>
    implements cl_2 {

  /**
   * Holds the parser once case 6 creates it. Volatile so threads that skip the lock see it fully
   * built.
   */
  private static volatile ct_2<ih_2> f;

  public static final ih_2 a = new ih_2();

  public int b;

  public int c;

  /**
   * Declared as Object, so code reading it must check the runtime type before casting.
   */
  public Object d;

  public ar_2 e;

  /**
   * The initial 2 differs from the 0 or 1 that case 1 writes, so it marks that nothing has been
   * recorded.
   */
  private byte g = 2;

  static {
    // Registers a, which the preceding line has already set.
    ap_2.a(ih_2.class, a);
  }

  private ih_2() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Requests are numbered from 1. For example, request 6 becomes case 5 and returns the shared
    // a.
    switch (method - 1) {
      case 0:
        {
          // memoized initialization state
          return g;
        }
      case 1:
        {
          // Stores 0 when the argument is null and 1 for any other value.
          g = (byte) (arg == null ? 0 : 1);
          return null;
        }
      case 2:
        {
          Object[] objects = new Object[]{"", "", "", ""};
          return ap_2.a(a, "", objects);
        }
      case 3:
        {
          // Creates a new instance whose fields start at Java defaults, separate from a.
          return new ih_2();
        }
      case 4:
        {
          return new ih_2.a_2();
        }
      case 5:
        {
          return a;
        }
      case 6:
        {
          // Double-checked locking on f. The unlocked read serves callers after the first, and the
          // locked re-check lets only one thread build the parser.
          ct_2<ih_2> parser = f;
          if (parser == null) {
            synchronized (ih_2.class) {
              parser = f;
              if (parser == null) {
                parser = new ap_2.a_2<>(a);
                f = parser;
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
      ap_2.b_2<ih_2, ih_2.a_2>
      implements cl_2 {
    a_2() {
      // Always starts from the shared default a.
      super(ih_2.a);
    }
  }
}
