/*
 * Supplies the MEMORY_MONITOR ScheduledExecutorService through a(), keeping the scheduling
 * interface that l_2.n preserves. The static a(...) stores two ajg.a_2 sources, and each a() goes
 * through b(). b() wraps the be_2 source with d_2.a, takes the current value of the second source,
 * and passes both to l_2.n, whose result goes through k_2.b.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.jo.be_2;

import java.util.concurrent.ScheduledExecutorService;

public final class z_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Stored as given and wrapped with d_2.a again on every b() call.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<be_2> a;
  /**
   * Its a() is called on every b() call, so no value from it is cached here.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
      com.google.android.libraries.navigation.internal.ob.a_2> b;

  private z_2(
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

  public static z_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<be_2> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ob.a_2> contextProvider) {
    return new z_2(executorProvider, contextProvider);
  }

  /**
   * Delegates to l_2.n, the lane keyed by MEMORY_MONITOR, without a bi_2.a step.
   */
  private static ScheduledExecutorService a(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> executorProvider,
      com.google.android.libraries.navigation.internal.ob.a_2 contextProvider) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        l_2.n(executorProvider, contextProvider));
  }

  private ScheduledExecutorService b() {
    return a(com.google.android.libraries.navigation.internal.aih.d_2.a(a), b.a());
  }
}
