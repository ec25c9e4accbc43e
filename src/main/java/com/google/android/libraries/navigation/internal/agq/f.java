/*
 * Handles codes 1 to 7 for a message class with no instance fields: a constant 1, a no-op, ap_2.a
 * given the default and null, a new f, a new a_2, the default a, and one ct_2 created lazily.
 */
package com.google.android.libraries.navigation.internal.agq;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class f
    extends ap_2<f, f.a_2> implements cl_2 {
  public static final f a;

  static {
    f defaultInstance = new f();
    a = defaultInstance;
    ap_2.a(f.class, defaultInstance);
  }

  /**
   * Private: instances arise only in the static initializer and in case 3.
   */
  private f() {}

  // Dispatches the message runtime's numbered operations.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return ap_2.a(
          a,
          "",
            null);
      case 3:
        return new f();
      case 4:
        return new f.a_2();
      case 5:
        return a;
      case 6:
        ct_2<f> parser = b;
        if (parser == null) {
          // b is volatile, and the second null check inside the lock stops two first callers from
          // each creating a ct_2.
          synchronized (f.class) {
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

  private static volatile ct_2<f> b;

  public static final class a_2
      extends ap_2.b_2<f, f.a_2>
      implements cl_2 {
    a_2() {
      super(f.a);
    }

  }

}
