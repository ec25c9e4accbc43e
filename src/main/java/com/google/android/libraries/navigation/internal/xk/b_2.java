/*
 * Builds an ajf.ah_2.l_2 whenever a() runs. It reads a Context from the held object, passes it to
 * aim.f.a, then passes that result through aih.k_2.b and returns it.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class b_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private b_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static b_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new b_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  /**
   * This helper is static, so its result depends only on the given Context and on no field of this
   * instance.
   */
  private static com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.f.a(context));
  }

  private final com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 b() {
    return a(a.a());
  }
}
