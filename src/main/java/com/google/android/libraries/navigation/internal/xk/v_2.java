/*
 * On each a() call, reads a Context from the held object, passes it to aim.ao_2.a, passes that
 * result to aih.k_2.b, and returns the ajf.ah_2.l_2 it gets.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class v_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private v_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static v_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new v_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  /**
   * Static, taking the Context as a parameter. b() is its only caller and supplies the Context it
   * reads from the field at call time.
   */
  private static com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 a(Context context) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.aim.ao_2.a(
            context));
  }

  private final com.google.android.libraries.navigation.internal.ajf.ah_2.l_2 b() {
    return a(this.a.a());
  }
}
