/*
 * A larger record that nests a by_2 in g alongside three other object types, ints, a long, a
 * boolean and a String. Unlike the simpler types, it keeps a per-instance byte m: case 0 reports
 * it and case 1 sets it. Case 2 calls s_2.b() and q_2.b() each time it fills its array.
 */
package com.google.android.libraries.navigation.internal.abd;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class bx_2 extends ap_2<bx_2, bx_2.a_2> implements cl_2  {

  public static final class a_2 extends ap_2.b_2<bx_2, bx_2.a_2> implements cl_2 {
    a_2() {
      super(bx_2.a);
    }
  }

  private static volatile ct_2<bx_2> l;
  public static final bx_2 a = new bx_2();
  public int b;
  public int c;
  public int d;
  public com.google.android.libraries.navigation.internal.abf.p_2.a_2 e;
  public by_2 g;
  public com.google.android.libraries.navigation.internal.abb.ag_2.c_2 h;
  public long i;
  public boolean j;
  public com.google.android.libraries.navigation.internal.abb.aa_2 k;
  // Memoized initialization state: 2 = not yet computed.
  private byte m = 2;
  public String f = "";

  static {
    ap_2.a(bx_2.class, a);
  }

  private bx_2() {
  }

  @Override
  protected final Object a(int method, Object any) {
    switch (method - 1) {
      case 0:
        // Example: a new instance returns 2. After a(2, x) with a non-null x it returns 1, and
        // after a(2, null) it returns 0.
        return this.m;
      case 1:
        this.m = (byte) (any == null ? 0 : 1);
        return null;
      case 2: {
        // s_2.b() and q_2.b() are called anew on every what = 3 request, so their results are
        // fetched each time the array is built.
        Object[] objects = new Object[]{"", "", "", "", "", com.google.android.libraries.navigation.internal.abf.s_2.b(), "", com.google.android.libraries.navigation.internal.abf.q_2.b(), "", "", "", ""};
        return ap_2.a(a, "", objects);
      }
      case 3:
        return new bx_2();
      case 4:
        return new bx_2.a_2();
      case 5:
        return a;
      case 6: {
        ct_2 parser = bx_2.l;
        if (parser == null) {
          synchronized (bx_2.class) {
            parser = bx_2.l;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              bx_2.l = parser;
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
