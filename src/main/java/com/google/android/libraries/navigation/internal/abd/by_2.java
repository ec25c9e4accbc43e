/*
 * A small record that bx_2 uses as its field g: an int b, a String d and one abf.a_2.a_3 value c.
 * It carries the same per-instance byte as bx_2, which case 0 reads and case 1 sets.
 */
package com.google.android.libraries.navigation.internal.abd;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class by_2 extends ap_2<by_2, by_2.a_2> implements cl_2 {

  public static final class a_2 extends ap_2.b_2<by_2, by_2.a_2> implements cl_2 {
    a_2() {
      super(by_2.a);
    }
  }

  private static volatile ct_2<by_2> e;
  public static final by_2 a = new by_2();
  public int b;
  public com.google.android.libraries.navigation.internal.abf.a_2.a_3 c;
  // Memoized initialization state: 2 = not yet computed.
  private byte f = 2;
  public String d = "";

  static {
    ap_2.a(by_2.class, a);
  }

  private by_2() {
  }

  @Override
  protected final Object a(int method, Object any) {
    switch (method - 1) {
      case 0:
        return this.f;
      case 1:
        // Any non-null argument counts as 1, whatever its value, and null gives 0.
        this.f = (byte) (any == null ? 0 : 1);
        return null;
      case 2: {
        // Three string entries and no method calls, unlike bx_2's array.
        Object[] objects = new Object[]{"", "", ""};
        return ap_2.a(a, "", objects);
      }
      case 3:
        return new by_2();
      case 4:
        return new by_2.a_2();
      case 5:
        return a;
      case 6: {
        ct_2 parser = by_2.e;
        if (parser == null) {
          synchronized (by_2.class) {
            parser = by_2.e;
            if (parser == null) {
              parser = new ap_2.a_2<>(a);
              by_2.e = parser;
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
