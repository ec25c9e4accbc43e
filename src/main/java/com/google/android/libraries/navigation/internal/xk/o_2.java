/*
 * Builds an ajf.ah_2.l_2 on demand. The Context from the held object goes to aim.v_2.b, that
 * result goes to aih.k_2.b, and a() returns the outcome.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class o_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private o_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static o_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new o_2(contextSupplier);
  }

  /**
   * The aih.g_2 interface method, which returns Object. It returns the ajf.ah_2.l_2 from b()
   * without further change.
   */
  @Override
  public final Object a() {
    return b();
  }

  private static com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.v_2.b(context));
  }

  private final com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 b() {
    return a(this.a.a());
  }
}
