/*
 * Supplies the LOCATION_SENSORS bf_2 through a(). The static a(...) stores two ajg.a_2 sources,
 * and each a() goes through b(). b() wraps the be_2 source with d_2.a, takes the current value of
 * the second source, and passes both to l_2.f, whose result then goes through k_2.b.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.jo.be_2;

public final class x_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Stored as given and wrapped with d_2.a again on every b() call.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<be_2> a;
  /**
   * Its a() is called on every b() call, so no value from it is cached here.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
      com.google.android.libraries.navigation.internal.ob.a_2> b;

  private x_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<be_2> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ob.a_2> contextProvider) {
    this.a = executorProvider;
    this.b = contextProvider;
  }

  @Override
  public final Object a() {
    return b();
  }

  public static x_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<be_2> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ob.a_2> contextProvider) {
    return new x_2(executorProvider, contextProvider);
  }

  /**
   * Delegates to l_2.f, the lane keyed by LOCATION_SENSORS.
   */
  private static bf_2 a(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> executorProvider,
      com.google.android.libraries.navigation.internal.ob.a_2 contextProvider) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        l_2.f(executorProvider, contextProvider));
  }

  private bf_2 b() {
    return a(com.google.android.libraries.navigation.internal.aih.d_2.a(a), b.a());
  }
}
