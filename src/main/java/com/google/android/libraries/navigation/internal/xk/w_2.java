/*
 * Yields an ajf.ah_2.l_2 for each a() call. The held object gives a Context, aim.ak_2.a takes it,
 * aih.k_2.b takes that result, and the outcome is returned.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class w_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Final and set only in the private constructor, which is reached only through the static a
   * factory. It is read on every call.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private w_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static w_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new w_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private static com.google.android.libraries.navigation.internal.ajf.ah_2.l_2
      a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.ak_2.a(
            context));
  }

  private final com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 b() {
    return a(this.a.a());
  }
}
