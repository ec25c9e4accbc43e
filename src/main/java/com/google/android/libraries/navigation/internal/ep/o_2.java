/*
 * Produces a new f each time a() is called, built from eleven dependencies. Each dependency is
 * held as an ajg.a_2 whose a() yields the value. b() reads every holder in the field order a to k
 * and passes the results, in that order, to f's constructor. Instances can only be made through
 * the static a, because the constructor is private. The static a stores the holders without
 * reading them, so no value is fetched before the first a() call.
 */
package com.google.android.libraries.navigation.internal.ep;

import android.content.Context;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.messages6.bj_2;

import java.util.concurrent.Executor;

public final class o_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.f> b;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.j_2> c;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> d;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> e;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> f;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eh.a_2> g;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<bj_2> h;
  /**
   * i and k have the same type, bf_2, so only their positions tell them apart: i is passed ninth
   * and k is passed eleventh to f.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> i;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Looper> j;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> k;

  /**
   * Stores the holders as given, one field per parameter and in the same order.
   */
  private o_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> eventBus,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.f> config,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.j_2> settings,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executor,
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> context,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clock,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eh.a_2> locationSource,
      com.google.android.libraries.navigation.internal.ajg.a_2<bj_2> scheduler,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> backgroundExecutor,
      com.google.android.libraries.navigation.internal.ajg.a_2<Looper> looper,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> mainExecutor) {
    this.a = eventBus;
    this.b = config;
    this.c = settings;
    this.d = executor;
    this.e = context;
    this.f = clock;
    this.g = locationSource;
    this.h = scheduler;
    this.i = backgroundExecutor;
    this.j = looper;
    this.k = mainExecutor;
  }

  /**
   * Declared to return Object by the interface, but the value is always a new f.
   */
  @Override
  public final Object a() {
    return b();
  }

  /**
   * Every holder is read again on each call, so whether two calls share a dependency instance
   * depends on what each holder's a() returns. Swapping the two bf_2 arguments would still compile
   * but would give f the wrong executor.
   */
  private final f b() {
    return a(
        a.a(),
        b.a(),
        c.a(),
        d.a(),
        e.a(),
        f.a(),
        g.a(),
        h.a(),
        i.a(),
        j.a(),
        k.a());
  }

  /**
   * Passes its arguments straight to f's constructor in the same order.
   */
  private static f a(
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      com.google.android.libraries.navigation.internal.sp.f config,
      com.google.android.libraries.navigation.internal.sp.j_2 settings,
      Executor executor,
      Context context,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      com.google.android.libraries.navigation.internal.eh.a_2 locationSource,
      bj_2 scheduler,
      bf_2 backgroundExecutor,
      Looper looper,
      bf_2 mainExecutor) {
    return new f(
        eventBus,
        config,
        settings,
        executor,
        context,
        clock,
        locationSource,
        scheduler,
        backgroundExecutor,
        looper,
        mainExecutor);
  }

  /**
   * The public way to build an o_2; it keeps the holders and resolves none of them.
   */
  public static o_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> eventBus,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.f> config,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.sp.j_2> settings,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executor,
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> context,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> clock,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.eh.a_2> locationSource,
      com.google.android.libraries.navigation.internal.ajg.a_2<bj_2> scheduler,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> backgroundExecutor,
      com.google.android.libraries.navigation.internal.ajg.a_2<Looper> looper,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> mainExecutor) {
    return new o_2(
        eventBus,
        config,
        settings,
        executor,
        context,
        clock,
        locationSource,
        scheduler,
        backgroundExecutor,
        looper,
        mainExecutor);
  }
}
