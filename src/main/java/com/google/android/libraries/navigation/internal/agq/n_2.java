/*
 * Resolves codes 1 to 7 for a message class with no instance fields into a constant 1, a no-op,
 * ap_2.a given the default and an empty array, a new n_2, a new a_2, the default a, and a single
 * lazily built ct_2.
 */
package com.google.android.libraries.navigation.internal.agq;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class n_2
    extends ap_2<n_2, n_2.a_2> implements cl_2 {
  public static final n_2 a;

  static {
    // Only this line and case 3 create n_2 objects, since the constructor is private.
    n_2 defaultInstance = new n_2();
    a = defaultInstance;
    ap_2.a(n_2.class, defaultInstance);
  }

  private n_2() {}

  // Dispatches the message runtime's numbered operations.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = new Object[] {
        };
        return ap_2.a(
            a,
            "",
            objects);
      case 3:
        return new n_2();
      case 4:
        return new n_2.a_2();
      case 5:
        return a;
      case 6:
        ct_2<n_2> parser = b;
        if (parser == null) {
          // b is volatile and checked again under the class lock, so all callers receive the one
          // ct_2 built first.
          synchronized (n_2.class) {
            parser = b;
            if (parser == null) {
              parser =
                  new ap_2.a_2<>(a);
              b = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile ct_2<n_2> b;

  public static final class a_2
      extends ap_2.b_2<n_2, n_2.a_2>
      implements cl_2 {
    /**
     * Every a_2 starts from the shared default a.
     */
    a_2() {
      super(n_2.a);
    }

  }

}
