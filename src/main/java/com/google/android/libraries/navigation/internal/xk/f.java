/*
 * Supplies a config.EmptyMessage whenever a() runs. The Context read from the held object goes
 * through aim.m_2.c and then aih.k_2.b, and that value is returned.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class f implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private f(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static f a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new f(contextSupplier);
  }

  /**
   * This helper is private and static, so b() is its only caller here and the two nested calls see
   * no instance state.
   */
  private static config.EmptyMessage a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.m_2.c(
            context));
  }

  @Override
  public final Object a() {
    return b();
  }

  private final config.EmptyMessage b() {
    return a(this.a.a());
  }
}
