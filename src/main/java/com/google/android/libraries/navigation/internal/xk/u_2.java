/*
 * Supplies a config.RoutingConfig whenever a() runs. It is computed as aih.k_2.b of aim.m_2.b
 * applied to a Context read from the held object.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class u_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private u_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static u_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new u_2(contextSupplier);
  }

  private static config.RoutingConfig a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.m_2.b(
            context));
  }

  /**
   * Forwards to b(). The Object returned is the config.RoutingConfig built there, so callers that
   * need that type must cast.
   */
  @Override
  public final Object a() {
    return b();
  }

  private final config.RoutingConfig b() {
    return a(this.a.a());
  }
}
