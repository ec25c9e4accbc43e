/*
 * Factory that builds a new xd.a_2 on each a() call from two providers, a je.d_2 and an ob.a_2, by
 * way of bk_2. The providers are read only when a() runs, and the result passes through aih.k_2.b
 * before it is returned.
 */
package com.google.android.libraries.navigation.environment;

public final class bm_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.je.d_2>
      a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ob.a_2>
      b;

  /**
   * The je.d_2 provider goes to field a and the ob.a_2 provider to field b; b() reads them in that
   * order.
   */
  private bm_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.je.d_2>
          sessionModelProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ob.a_2>
          serviceRegistryProvider) {
    this.a = sessionModelProvider;
    this.b = serviceRegistryProvider;
  }

  @Override
  public Object a() {
    return b();
  }

  private com.google.android.libraries.navigation.internal.xd.a_2 b() {
    return a(a.a(), b.a());
  }

  public static bm_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.je.d_2>
          sessionModelProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ob.a_2>
          serviceRegistryProvider) {
    return new bm_2(sessionModelProvider, serviceRegistryProvider);
  }

  /**
   * Passes the settings, then the clock, to bk_2, matching the order of its parameters.
   */
  private static com.google.android.libraries.navigation.internal.xd.a_2 a(
      com.google.android.libraries.navigation.internal.je.d_2 clientSettings,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        bk_2.a(clientSettings, clock));
  }
}
