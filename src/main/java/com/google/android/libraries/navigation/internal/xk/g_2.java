/*
 * Supplies a config.ServingConfig for each call to a(). It is computed as aih.k_2.b of aim.m_2.a
 * applied to the Context the held object yields at that moment.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class g_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private g_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static g_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new g_2(contextSupplier);
  }

  private static config.ServingConfig a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.m_2.a(
            context));
  }

  /**
   * The untyped entry point required by aih.g_2. It just forwards to b(), so the returned Object
   * is the config.ServingConfig built there.
   */
  @Override
  public final Object a() {
    return b();
  }

  private final config.ServingConfig b() {
    return a(this.a.a());
  }
}
