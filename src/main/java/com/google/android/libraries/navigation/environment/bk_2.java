/*
 * Static builder methods that turn already-resolved dependencies into routing and engine objects,
 * and the provider-backed factories in this package call them. One method puts a xd.a_2 and a
 * fresh ti.g_2 into a xd.b_2 to make a w_2. Another builds the xd.a_2 itself, and another turns a
 * w_2 into a sh.r_2 through a ti.z_2 lookup. The largest method builds the th.a_2 engine, then a
 * th.r_2 that holds the engine, and stores that th.r_2 in the engine's field d, so the two refer
 * to each other.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing6.w_2;

import java.util.concurrent.Executor;

public class bk_2 {

  /**
   * Asks the ti.z_2 for a sh.r_2 built around the given w_2, then calls b() on it before
   * returning, so callers get the object after that call has run.
   */
  static com.google.android.libraries.navigation.internal.sh.r_2 a(
      w_2 routerProvider,
      com.google.android.libraries.navigation.internal.ti.b_2 locationSource,
      com.google.android.libraries.navigation.internal.hl.b_2 locationTracker,
      com.google.android.libraries.navigation.internal.abn.bf_2 scheduledExecutor,
      com.google.android.libraries.navigation.internal.ti.z_2 routerFactory) {
    com.google.android.libraries.navigation.internal.sh.r_2 routerDelegate =
        routerFactory.a(routerProvider);
    routerDelegate.b();
    return routerDelegate;
  }

  /**
   * Pairs the given xd.a_2 with a new ti.g_2 inside a xd.b_2, so each call yields a distinct
   * ti.g_2.
   */
  static w_2 a(com.google.android.libraries.navigation.internal.xd.a_2 sessionModel) {
    return new com.google.android.libraries.navigation.internal.xd.b_2(
        new com.google.android.libraries.navigation.internal.ti.g_2(), sessionModel);
  }

  /**
   * Creates a new xd.a_2 from the settings and clock on each call; nothing is cached here.
   */
  static com.google.android.libraries.navigation.internal.xd.a_2 a(
      com.google.android.libraries.navigation.internal.je.d_2 clientSettings,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return new com.google.android.libraries.navigation.internal.xd.a_2(clientSettings, clock);
  }

  /**
   * Builds the engine and its th.r_2 companion. The engine must be built first because th.r_2
   * takes it as an argument; the th.r_2 is then written into engine.d, which closes the cycle
   * before the engine is returned.
   */
  static com.google.android.libraries.navigation.internal.sh.b_2 a(
      com.google.android.libraries.navigation.internal.eh.a_2 engineConfig,
      com.google.android.libraries.navigation.internal.sp.f mockableLocationManagerHandle,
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
      com.google.android.libraries.navigation.internal.ob.a_2 clock2,
      Context context,
      com.google.android.libraries.navigation.internal.ha.a_2 mapStateListener,
      com.google.android.libraries.navigation.internal.ti.b_2 locationSource,
      com.google.android.libraries.navigation.internal.abn.bf_2 scheduledExecutor,
      com.google.android.libraries.navigation.internal.ti.z_2 routerLookup) {
    // Each engine gets its own new th.m_2, passed as the sixth constructor argument between the
    // route planner and the navigation session.
    com.google.android.libraries.navigation.internal.th.a_2 engine =
        new com.google.android.libraries.navigation.internal.th.a_2(
            engineConfig,
            mockableLocationManagerHandle,
            clockSource,
            executor,
            routePlanner,
            new com.google.android.libraries.navigation.internal.th.m_2(),
            navigationSession,
            trafficSource,
            clientSettings,
            eventBus,
            mapController,
            trafficCache,
            telemetry,
            clock2,
            context);
    // This sh.r_2 comes from the ti.z_2 with a new ti.g_2, not from the routePlanner argument. It
    // gets the same b() call as the one built by the five-argument method.
    com.google.android.libraries.navigation.internal.sh.r_2 routerDelegate =
        routerLookup.a(new com.google.android.libraries.navigation.internal.ti.g_2());
    routerDelegate.b();
    com.google.android.libraries.navigation.internal.th.r_2 controller2 =
        new com.google.android.libraries.navigation.internal.th.r_2(
            engine, routerDelegate, context, mapStateListener, alertSource);
    // Assigned after construction because th.r_2 needs the finished engine; anything reading
    // engine.d before this line sees whatever th.a_2's constructor left there.
    engine.d = controller2;
    return engine;
  }

  /**
   * Passes the four arguments unchanged to a new ti.b_2.
   */
  static com.google.android.libraries.navigation.internal.ti.b_2 a(
      Context context,
      Executor executor,
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.ch.f>
          redirectMessengerProvider,
      com.google.android.libraries.navigation.internal.je.d_2 clientSettings) {
    return new com.google.android.libraries.navigation.internal.ti.b_2(
        context, executor, redirectMessengerProvider, clientSettings);
  }
}
