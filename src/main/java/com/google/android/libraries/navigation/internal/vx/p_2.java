/*
 * Holds twelve providers and builds q_2 controllers on demand for a given um.x_2 route. The
 * constructor checks every provider for null once. Providers are not asked for their values until
 * a(route) runs, so each q_2 receives the values current at that moment. Every value is
 * null-checked by the same helper, whose message reports the argument's position. Construction
 * reports positions out of 12; the a(route) call reports positions out of 13, because the route is
 * argument 1.
 */
package com.google.android.libraries.navigation.internal.vx;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abn.bf_2;

import java.util.concurrent.Executor;

public final class p_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> b;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> c;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.a_2> d;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> e;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> f;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.h> g;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> h;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> i;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> j;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> k;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> l;

  public p_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> eventBusProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.h> settingsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.to.a_2> routeStoreProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clockProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.l_2> mapControllerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lf.h> controlsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> foregroundExecutorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> backgroundExecutorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.vv.n_2> networkMonitorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> redesignEnabledProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> resourcesProvider) {
    // Positions 1 to 12 follow the constructor's parameter order. A null settingsProvider, for
    // example, fails here with "Argument 3 of 12".
    this.a = a(contextProvider, 1, 12);
    this.b = a(eventBusProvider, 2, 12);
    this.c = a(settingsProvider, 3, 12);
    this.d = a(routeStoreProvider, 4, 12);
    this.e = a(clockProvider, 5, 12);
    this.f = a(mapControllerProvider, 6, 12);
    this.g = a(controlsProvider, 7, 12);
    this.h = a(foregroundExecutorProvider, 8, 12);
    this.i = a(backgroundExecutorProvider, 9, 12);
    this.j = a(networkMonitorProvider, 10, 12);
    this.k = a(redesignEnabledProvider, 11, 12);
    this.l = a(resourcesProvider, 12, 12);
  }

  /**
   * Each provider's a() is called afresh on every call, so two calls may pass different instances
   * to two q_2 objects. The route is checked first as argument 1 of 13. The Boolean from k is
   * null-checked before booleanValue(), so a null value yields the descriptive exception instead
   * of an unboxing failure. Argument order must match the q_2 constructor exactly, because the
   * values are passed by position.
   */
  public final q_2 a(com.google.android.libraries.navigation.internal.um.x_2 route) {
    return new q_2(a(route, 1, 13), a(a.a(), 2, 13), a(b.a(), 3, 13), a(c.a(), 4, 13),
        a(d.a(), 5, 13), a(e.a(), 6, 13), a(f.a(), 7, 13), a(g.a(), 8, 13), a(h.a(), 9, 13),
        a(i.a(), 10, 13), a(j.a(), 11, 13), a(k.a(), 12, 13).booleanValue(), a(l.a(), 13, 13));
  }

  /**
   * Returns its argument unchanged when it is non-null. Otherwise it throws NullPointerException
   * naming argumentIndex and argumentCount, so a caller can tell which slot was empty without a
   * stack of nulls to trace.
   */
  private static <T> T a(T reference, int argumentIndex, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. "
              + "Argument "
              + argumentIndex
              + " of "
              + argumentCount);
    }
    return reference;
  }
}
