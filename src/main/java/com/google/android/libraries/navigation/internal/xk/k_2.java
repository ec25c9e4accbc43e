/*
 * Each a() call reads a Context from the held object and returns aim.ag_2.c of it as a Boolean,
 * widened to Object by the interface method.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class k_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private k_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  /**
   * This is the only factory. The private constructor stores the argument without checking it.
   */
  public static k_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new k_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Boolean b() {
    return com.google.android.libraries.navigation.internal.aim.ag_2.c(
        this.a.a());
  }
}
