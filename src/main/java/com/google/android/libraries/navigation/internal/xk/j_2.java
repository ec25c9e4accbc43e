/*
 * Returns aim.y_2.c of a Context read each time a() is invoked, as a Boolean delivered through the
 * Object-typed aih.g_2 method.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class j_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private j_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static j_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new j_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  /**
   * Fetches the Context on each call rather than at construction, so no result is fixed when the
   * object is built.
   */
  private final Boolean b() {
    return com.google.android.libraries.navigation.internal.aim.y_2.c(
        this.a.a());
  }
}
