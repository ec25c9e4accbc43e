/*
 * Returns aim.v_2.c of a Context that is read on each a() call. The result is typed as Boolean
 * inside b() and widened to Object by a().
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class e_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private e_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  /**
   * The constructor is private, so instances come only from here, holding the given argument as it
   * is.
   */
  public static e_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new e_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Boolean b() {
    return com.google.android.libraries.navigation.internal.aim.v_2.c(
        this.a.a());
  }
}
