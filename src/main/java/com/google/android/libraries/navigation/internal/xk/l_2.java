/*
 * Supplies an xy.t_2.a_2 on each a() call. It reads a Context from the held object, passes it to
 * aim.v_2.a, and passes that result to aih.k_2.b.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class l_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private l_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static l_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new l_2(contextSupplier);
  }

  /**
   * Private and static, so the result depends only on the Context argument. b() is its only caller
   * in this class.
   */
  private static com.google.android.libraries.navigation.internal.xy.t_2.a_2
      a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.v_2.a(context));
  }

  @Override
  public final Object a() {
    return b();
  }

  private final com.google.android.libraries.navigation.internal.xy.t_2.a_2
      b() {
    return a(this.a.a());
  }
}
