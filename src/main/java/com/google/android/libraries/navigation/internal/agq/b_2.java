/*
 * Declares a message class with no instance fields. Its overridden a answers codes 1 to 7 with a
 * constant 1, a no-op, a call to ap_2.a with the default and null as the third argument, a new
 * instance, a new a_2, the default a, and a single ct_2 created on first request.
 */
package com.google.android.libraries.navigation.internal.agq;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class b_2
    extends ap_2<b_2, b_2.a_2> implements cl_2 {
  // In this body the simple name b_2 means the inherited ap_2.b_2, so this class is named in full.
  public static final com.google.android.libraries.navigation.internal.agq.b_2 a;

  static {
    com.google.android.libraries.navigation.internal.agq.b_2 defaultInstance =
        new com.google.android.libraries.navigation.internal.agq.b_2();
    // The default is stored in a before ap_2.a runs, so code reached from that call finds a
    // already set.
    a = defaultInstance;
    ap_2.a(com.google.android.libraries.navigation.internal.agq.b_2.class, defaultInstance);
  }

  /**
   * Private, so instances come only from the static initializer and from case 3.
   */
  private b_2() {}

  // Dispatches the message runtime's numbered operations.
  @Override
  protected final Object a(int method, Object arg) {
    // Codes start at 1: method 3 lands in case 2 and method 7 in case 6, and anything outside 1 to
    // 7 throws.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return ap_2.a(
          a, "",
            null);
      case 3:
        return new com.google.android.libraries.navigation.internal.agq.b_2();
      case 4:
        return new a_2();
      case 5:
        return a;
      case 6:
        ct_2<com.google.android.libraries.navigation.internal.agq.b_2> parser = b;
        if (parser == null) {
          // The second null check, made while holding the class lock, keeps two racing first
          // callers from each creating a ct_2.
          synchronized (com.google.android.libraries.navigation.internal.agq.b_2.class) {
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

  private static volatile ct_2<com.google.android.libraries.navigation.internal.agq.b_2> b;

  public static final class a_2
      extends ap_2.b_2<com.google.android.libraries.navigation.internal.agq.b_2, a_2>
      implements cl_2 {
    a_2() {
      super(com.google.android.libraries.navigation.internal.agq.b_2.a);
    }

  }

}
