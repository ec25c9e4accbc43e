/*
 * Resolves numbered codes 1 to 7 for a message class without instance fields into a constant 1, a
 * no-op, ap_2.a with the default and an empty array, a new h, a new a_2, the default a, and a
 * single lazily built ct_2.
 */
package com.google.android.libraries.navigation.internal.agq;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class h extends ap_2<h, h.a_2>
    implements cl_2 {
  public static final h a;

  static {
    h defaultInstance = new h();
    // Set before ap_2.a runs, so that call never sees a null default.
    a = defaultInstance;
    ap_2.a(h.class, defaultInstance);
  }

  private h() {}

  // Dispatches the message runtime's numbered operations.
  @Override
  protected final Object a(int method, Object arg) {
    // Code 1 reaches case 0 and code 7 reaches case 6; other codes throw
    // UnsupportedOperationException.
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
        return new h();
      case 4:
        return new h.a_2();
      case 5:
        return a;
      case 6:
        ct_2<h> parser = b;
        if (parser == null) {
          synchronized (h.class) {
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

  private static volatile ct_2<h> b;

  public static final class a_2
      extends ap_2.b_2<h, h.a_2>
      implements cl_2 {
    a_2() {
      super(h.a);
    }
  }
}
