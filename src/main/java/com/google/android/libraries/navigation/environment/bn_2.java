/*
 * Factory that produces a sh.r_2 on each a() call. It keeps five providers, reads all of them in
 * field order when a() runs, and passes the values to bk_2's router method. That method builds the
 * sh.r_2 from the ti.z_2 and the w_2 and calls b() on it. The public static a that takes five
 * plain values performs the same build without providers, and its result also passes through
 * aih.k_2.b.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.routing6.w_2;

public final class bn_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Provider of the w_2 that the ti.z_2 builds the result around.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<w_2> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ti.b_2>
      b;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.hl.b_2>
      c;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.abn.bf_2>
      d;
  /**
   * Provider of the ti.z_2 whose a(w_2) call creates the sh.r_2.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ti.z_2>
      e;

  /**
   * Only stores the providers; none is called until a().
   */
  private bn_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<w_2> routerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ti.b_2>
          locationSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.hl.b_2>
          locationTrackerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.abn.bf_2>
          schedulerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ti.z_2>
          routerFactoryProvider) {
    this.a = routerProvider;
    this.b = locationSourceProvider;
    this.c = locationTrackerProvider;
    this.d = schedulerProvider;
    this.e = routerFactoryProvider;
  }

  @Override
  public Object a() {
    return b();
  }

  /**
   * Calls providers a through e once each, in that order, and forwards the values by position.
   */
  private com.google.android.libraries.navigation.internal.sh.r_2 b() {
    return a(
        a.a(),
        b.a(),
        c.a(),
        d.a(),
        e.a());
  }

  public static bn_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<w_2> routerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ti.b_2>
          locationSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.hl.b_2>
          locationTrackerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.abn.bf_2>
          schedulerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ti.z_2>
          routerFactoryProvider) {
    return new bn_2(
        routerProvider, locationSourceProvider, locationTrackerProvider, schedulerProvider, routerFactoryProvider);
  }

  /**
   * Public, so the build can run with values already in hand. The returned object has already had
   * b() called on it by bk_2.
   */
  public static com.google.android.libraries.navigation.internal.sh.r_2 a(
      w_2 routerProvider,
      com.google.android.libraries.navigation.internal.ti.b_2 locationSource,
      com.google.android.libraries.navigation.internal.hl.b_2 locationTracker,
      com.google.android.libraries.navigation.internal.abn.bf_2 scheduler,
      com.google.android.libraries.navigation.internal.ti.z_2 routerFactory) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        bk_2.a(
            routerProvider, locationSource, locationTracker, scheduler, routerFactory));
  }
}
