/*
 * Each call to a() reads the current Context from the held object, runs it through aim.j_2.a and
 * then aih.k_2.b, and returns the resulting ajf.ah_2.l_2 as an Object.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class d_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Assigned once in the constructor and never changed. It is read again on every a() call.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private d_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static d_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new d_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private static com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 a(
      Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.j_2.a(context));
  }

  private final com.google.android.libraries.navigation.internal.ajf.ah_2.l_2
      b() {
    return a(this.a.a());
  }
}
