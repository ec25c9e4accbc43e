/*
 * Yields an ajf.f on each call to a(). The value is aih.k_2.b applied to aim.b_2.a of the Context
 * that the held object returns at that moment.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class c_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private c_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static c_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new c_2(contextSupplier);
  }

  /**
   * Returns Object because aih.g_2 requires it. Callers that need the ajf.f type must cast it,
   * while b() keeps the typed result.
   */
  @Override
  public final Object a() {
    return b();
  }

  private static com.google.android.libraries.navigation.internal.ajf.f a(
      Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.b_2.a(context));
  }

  private final com.google.android.libraries.navigation.internal.ajf.f
      b() {
    return a(this.a.a());
  }
}
