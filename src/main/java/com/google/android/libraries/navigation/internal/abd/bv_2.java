/*
 * Holds four values of one type, aag.a_2.b_2, plus an int b, with no lists or maps. Like the other
 * types, it keeps a static default a, creates new instances only inside a(int, Object), and builds
 * its ct_2 lazily under the class lock.
 */
package com.google.android.libraries.navigation.internal.abd;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bv_2 extends ap_2<bv_2, bv_2.a_2> implements cl_2  {
  private static volatile ct_2<bv_2> g;
  public static final bv_2 a = new bv_2();
  public int b;
  public com.google.android.libraries.navigation.internal.aag.a_2.b_2 c;
  public com.google.android.libraries.navigation.internal.aag.a_2.b_2 d;
  public com.google.android.libraries.navigation.internal.aag.a_2.b_2 e;
  public com.google.android.libraries.navigation.internal.aag.a_2.b_2 f;

  static {
    // Static fields initialize in textual order, so a is already built and g is still null when
    // this runs.
    ap_2.a(bv_2.class, a);
  }

  public static final class a_2 extends ap_2.b_2<bv_2, bv_2.a_2> implements cl_2 {
    a_2() {
      super(bv_2.a);
    }
  }

  private bv_2() {
  }

  @Override
  protected final Object a(int method, Object arg1) {
    // Any method value outside 1 to 7 throws. method = 2 returns null without looking at arg1.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = { "", "", "", "", "" };
        return ap_2.a(a, "", objects);
      }
      case 3:
        return new bv_2();
      case 4:
        return new bv_2.a_2();
      case 5:
        return a;
      case 6: {
        // The parser lives in g. It is read through a local so that the volatile field is read
        // only once on the fast path.
        ct_2 parser = bv_2.g;
        if (parser == null) {
          synchronized (bv_2.class) {
            parser = bv_2.g;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              bv_2.g = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }
}
