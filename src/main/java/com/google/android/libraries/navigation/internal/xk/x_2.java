/*
 * Each a() call reads a Context from the held object, applies aim.as_2.a and then aih.k_2.b, and
 * returns the resulting ajf.ah_2.l_2 as an Object.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class x_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private x_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static x_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new x_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private static com.google.android.libraries.navigation.internal.ajf.ah_2.l_2
      a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.as_2.a(
            context));
  }

  /**
   * The typed counterpart of a(). It reads the field at call time and delegates, so no result is
   * cached on the instance.
   */
  private final com.google.android.libraries.navigation.internal.ajf.ah_2.l_2
      b() {
    return a(this.a.a());
  }
}
