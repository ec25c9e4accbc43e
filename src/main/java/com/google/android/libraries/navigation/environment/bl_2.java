/*
 * Factory that produces a fully wired sh.b_2 engine each time a() is called. It holds nineteen
 * ajg.a_2 providers, one for each parameter of bk_2's engine builder. b() asks each provider for a
 * value, in field order a through s, and hands the nineteen values to the private static a. That
 * method calls bk_2 and passes the result through aih.k_2.b. Instances are made only through the
 * public static a, which mirrors the private constructor argument for argument; no value is
 * cached, so whether repeated a() calls share parts of the engine depends on what the providers
 * return.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import java.util.concurrent.Executor;

public final class bl_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Provider of the eh.a_2 config, whose value is the first argument to the engine builder.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.eh.a_2>
      a;
  /**
   * Provider of the sp.f value, passed second.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.sp.f>
      b;
  /**
   * Provider of the sp.j_2 value, passed third.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.sp.j_2>
      c;
  /**
   * Provider of the Executor, passed fourth to the engine.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> d;
  /**
   * Provider of the sh.r_2 passed fifth; the engine builder uses it as the route planner, apart
   * from the sh.r_2 it builds itself.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.sh.r_2>
      e;
  /**
   * Provider of the sh.q_2 passed sixth, which the engine receives after the new th.m_2.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.sh.q_2>
      f;
  /**
   * Provider of the to.g_2 value, passed seventh.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.to.g_2>
      g;
  /**
   * Provider of the je.d_2 settings, passed eighth.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.je.d_2>
      h;
  /**
   * Provider of the hl.b_2 value, passed ninth.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.hl.b_2>
      i;
  /**
   * Provider of the tl.a_2 value passed tenth; the engine builder gives it to th.r_2 rather than
   * to the engine.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.tl.a_2>
      j;
  /**
   * Provider of the lf.l_2 value, passed eleventh.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.lf.l_2>
      k;
  /**
   * Provider of the to.l_2 value, passed twelfth.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.to.l_2>
      l;
  /**
   * Provider of the rp.a_2 value, passed thirteenth.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.rp.a_2>
      m;
  /**
   * Provider of the ob.a_2 clock, passed fourteenth.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ob.a_2>
      n;
  /**
   * Provider of the Context passed fifteenth; the engine builder hands it to both th.a_2 and
   * th.r_2.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> o;
  /**
   * Provider of the ha.a_2 value passed sixteenth; in the engine builder it goes only to th.r_2.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ha.a_2>
      p;
  /**
   * Provider of the ti.b_2 value, passed seventeenth.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ti.b_2>
      q;
  /**
   * Provider of the abn.bf_2 value, passed eighteenth.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.abn.bf_2>
      r;
  /**
   * Provider of the ti.z_2 passed last; the engine builder uses its value to create a second
   * sh.r_2 around a new ti.g_2.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.ti.z_2>
      s;

  /**
   * Stores each provider in the field of the same position. No provider is called here, so nothing
   * is resolved until a() runs.
   */
  private bl_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.eh.a_2>
          engineConfigProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.sp.f>
          locationManagerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.sp.j_2>
          clockSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.sh.r_2>
          routePlannerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.sh.q_2>
          navigationSessionProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.to.g_2>
          trafficSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.je.d_2>
          clientSettingsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.hl.b_2>
          eventBusProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.tl.a_2>
          alertSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.lf.l_2>
          mapControllerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.to.l_2>
          trafficCacheProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.rp.a_2>
          telemetryProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ob.a_2>
          elapsedClockProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ha.a_2>
          mapStateListenerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ti.b_2>
          locationSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.abn.bf_2>
          schedulerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ti.z_2>
          routerFactoryLookupProvider) {

    this.a = engineConfigProvider;
    this.b = locationManagerProvider;
    this.c = clockSourceProvider;
    this.d = executorProvider;
    this.e = routePlannerProvider;
    this.f = navigationSessionProvider;
    this.g = trafficSourceProvider;
    this.h = clientSettingsProvider;
    this.i = eventBusProvider;
    this.j = alertSourceProvider;
    this.k = mapControllerProvider;
    this.l = trafficCacheProvider;
    this.m = telemetryProvider;
    this.n = elapsedClockProvider;
    this.o = contextProvider;
    this.p = mapStateListenerProvider;
    this.q = locationSourceProvider;
    this.r = schedulerProvider;
    this.s = routerFactoryLookupProvider;
  }

  /**
   * Delegates to b(), so each call builds a new engine from fresh provider reads.
   */
  @Override
  public Object a() {
    return b();
  }

  /**
   * Calls every provider once, left to right as Java evaluates arguments, so their side effects
   * happen in field order a through s. If any provider throws, the build stops before bk_2 is
   * reached.
   */
  private com.google.android.libraries.navigation.internal.sh.b_2 b() {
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
        k.a(),
        l.a(),
        m.a(),
        n.a(),
        o.a(),
        p.a(),
        q.a(),
        r.a(),
        s.a());
  }

  /**
   * Public factory that takes the same nineteen providers in the same order as the private
   * constructor and returns a new bl_2 on each call. The nineteen type arguments all differ, so
   * passing providers out of order fails to compile.
   */
  public static bl_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.eh.a_2>
          engineConfigProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.sp.f>
          locationManagerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.sp.j_2>
          clockSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.sh.r_2>
          routePlannerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.sh.q_2>
          navigationSessionProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.to.g_2>
          trafficSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.je.d_2>
          clientSettingsProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.hl.b_2>
          eventBusProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.tl.a_2>
          alertSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.lf.l_2>
          mapControllerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.to.l_2>
          trafficCacheProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.rp.a_2>
          telemetryProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ob.a_2>
          elapsedClockProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ha.a_2>
          mapStateListenerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ti.b_2>
          locationSourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.abn.bf_2>
          schedulerProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ti.z_2>
          routerFactoryLookupProvider) {
    return new bl_2(
        engineConfigProvider,
        locationManagerProvider,
        clockSourceProvider,
        executorProvider,
        routePlannerProvider,
        navigationSessionProvider,
        trafficSourceProvider,
        clientSettingsProvider,
        eventBusProvider,
        alertSourceProvider,
        mapControllerProvider,
        trafficCacheProvider,
        telemetryProvider,
        elapsedClockProvider,
        contextProvider,
        mapStateListenerProvider,
        locationSourceProvider,
        schedulerProvider,
        routerFactoryLookupProvider);
  }

  /**
   * Forwards the resolved values to bk_2's nineteen-argument builder in the same order. The engine
   * then passes through aih.k_2.b, and a() returns that result.
   */
  private static com.google.android.libraries.navigation.internal.sh.b_2 a(
      com.google.android.libraries.navigation.internal.eh.a_2 engineConfig,
      com.google.android.libraries.navigation.internal.sp.f locationManagerHandle,
      com.google.android.libraries.navigation.internal.sp.j_2 clockSource,
      Executor executor,
      com.google.android.libraries.navigation.internal.sh.r_2 routePlanner,
      com.google.android.libraries.navigation.internal.sh.q_2 navigationSession,
      com.google.android.libraries.navigation.internal.to.g_2 trafficSource,
      com.google.android.libraries.navigation.internal.je.d_2 clientSettings,
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      com.google.android.libraries.navigation.internal.tl.a_2 alertSource,
      com.google.android.libraries.navigation.internal.lf.l_2 mapController,
      com.google.android.libraries.navigation.internal.to.l_2 trafficCache,
      com.google.android.libraries.navigation.internal.rp.a_2 telemetry,
      com.google.android.libraries.navigation.internal.ob.a_2 elapsedClock,
      Context context,
      com.google.android.libraries.navigation.internal.ha.a_2 mapStateListener,
      com.google.android.libraries.navigation.internal.ti.b_2 locationSource,
      com.google.android.libraries.navigation.internal.abn.bf_2 scheduler,
      com.google.android.libraries.navigation.internal.ti.z_2 routerFactoryLookup) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        bk_2.a(
            engineConfig,
            locationManagerHandle,
            clockSource,
            executor,
            routePlanner,
            navigationSession,
            trafficSource,
            clientSettings,
            eventBus,
            alertSource,
            mapController,
            trafficCache,
            telemetry,
            elapsedClock,
            context,
            mapStateListener,
            locationSource,
            scheduler,
            routerFactoryLookup));
  }
}
