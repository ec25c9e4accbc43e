/*
 * Returns aim.y_2.a of a Context read from the held object on every a() call. The result is typed
 * Long in b() and exposed as Object.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class q_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private q_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  /**
   * This is the only factory. The private constructor keeps the argument as given.
   */
  public static q_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new q_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Long b() {
    return com.google.android.libraries.navigation.internal.aim.y_2.a(this.a.a());
  }
}
