/*
 * Supplies p_2 factories through g_2.a(). It stores twelve providers as given and passes them,
 * unchanged and in the same order, to a new p_2 on every a() call, so no two callers share a
 * factory instance. The providers are not called here. Null checks happen in the p_2 constructor,
 * so a null provider passed to s_2.a surfaces as a NullPointerException only when a() is later
 * called. Instances are created only through the static a method, because the constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.vx;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.aih.g_2;

import java.util.concurrent.Executor;

public final class s_2 implements g_2 {
  /**
   * Each field keeps the provider object itself rather than a value from it, so p_2 can ask for
   * fresh values each time it builds a q_2.
   */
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
  /**
   * Provider of a Boolean that p_2 unboxes after a null check when building a q_2.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> k;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.r.b_2> l;

  /**
   * Plain assignment with no checks, so a null provider is stored here and accepted at this stage.
   */
  private s_2(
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
    this.a = contextProvider;
    this.b = eventBusProvider;
    this.c = settingsProvider;
    this.d = routeStoreProvider;
    this.e = clockProvider;
    this.f = mapControllerProvider;
    this.g = controlsProvider;
    this.h = foregroundExecutorProvider;
    this.i = backgroundExecutorProvider;
    this.j = networkMonitorProvider;
    this.k = redesignEnabledProvider;
    this.l = resourcesProvider;
  }

  /**
   * Static entry point for creating the supplier. The parameter order here must match the
   * constructor and p_2, since every call forwards the providers by position, and p_2's error
   * messages number the arguments in that same order.
   */
  public static s_2 a(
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
    return new s_2(contextProvider, eventBusProvider, settingsProvider, routeStoreProvider,
        clockProvider, mapControllerProvider, controlsProvider, foregroundExecutorProvider,
        backgroundExecutorProvider, networkMonitorProvider, redesignEnabledProvider,
        resourcesProvider);
  }

  /**
   * Forwards the instance's fields to the static builder, which keeps field-to-parameter order in
   * one place.
   */
  private final p_2 b() {
    return b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j,
        this.k, this.l);
  }

  /**
   * Creates a new p_2 on each call. A null provider makes the p_2 constructor throw, with its
   * index out of 12 in the message.
   */
  private static p_2 b(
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
    return new p_2(contextProvider, eventBusProvider, settingsProvider, routeStoreProvider,
        clockProvider, mapControllerProvider, controlsProvider, foregroundExecutorProvider,
        backgroundExecutorProvider, networkMonitorProvider, redesignEnabledProvider,
        resourcesProvider);
  }

  @Override
  public final Object a() {
    return b();
  }
}
