/*
 * Produces an ajf.ah_2.l_2 on every a() call. It is aih.k_2.b applied to aim.ag_2.b of the Context
 * that the held object yields at that time.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class t_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private t_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static t_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new t_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private static com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 a(
      Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.ag_2.b(
            context));
  }

  /**
   * Reads the field again on each call, so nothing computed is stored on the instance. A null
   * field throws NullPointerException here.
   */
  private final com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 b() {
    return a(this.a.a());
  }
}
