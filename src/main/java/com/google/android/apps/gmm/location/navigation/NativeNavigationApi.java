/*
 * Adapts a native location integrator to the NavigationApi2 calls. Route, snapshot and tunnel
 * updates are forwarded to the integrator in serialized form, and getLocationAt and requestRoute
 * parse its byte results back into protos. The route list from the latest accepted snapshot is
 * kept and handed, with each integrator result, to IntegratorResultConverter; start puts it back
 * to aw_2.a. The forwarding calls are skipped while the integrator is null or not initialized.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.location.telemetry.f;
import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bj_2;
import com.google.android.libraries.navigation.internal.messages6.ef_2;
import com.google.android.libraries.navigation.internal.aje.cm_2;
import com.google.android.libraries.navigation.internal.routing4.aw_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

public class NativeNavigationApi implements NavigationApi2 {
  private static final g_2 LOGGER =
      g_2.a("com/google/android/apps/gmm/location/navigation/bm");
  private final com.google.android.libraries.navigation.internal.ob.a_2 clock;
  private final com.google.android.libraries.navigation.internal.lv.a_2 metrics;
  /**
   * Most methods tolerate null here through their guard checks, but getLocationAt calls
   * computeResult on it directly after av_2.a.
   */
  private final LocationIntegratorJni.Instance integrator;
  /**
   * The same instance is passed to applyAudienceFlags on every successfully parsed getLocationAt
   * result and is never replaced.
   */
  private final cm_2<String> pendingTags = new cm_2<>();
  private final com.google.android.libraries.navigation.internal.hl.b_2 eventBus;
  private aw_2 routeList = aw_2.a;

  NativeNavigationApi(
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      com.google.android.libraries.navigation.internal.lv.a_2 metrics,
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      LocationIntegratorJni.Instance integrator) {
    this.clock = clock;
    this.metrics = metrics;
    this.integrator = integrator;
    this.eventBus = eventBus;
  }

  /**
   * Derives the integrator's arguments as follows: a null traceReporter gives timestamp 0, a null
   * config.a.bd falls back to ef_2.a, and the boolean is true for every travel mode except WALK.
   */
  public NativeNavigationApi(
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      com.google.android.libraries.navigation.internal.lv.a_2 metrics,
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      com.google.android.libraries.navigation.internal.hy.x_2 config,
      com.google.android.libraries.navigation.internal.agc.w_2 travelMode,
      f flags,
      SnappingTraceReporter traceReporter) {
    this(
        clock,
        metrics,
        eventBus,
        new LocationIntegratorJni.Instance(
            traceReporter != null ? traceReporter.getTraceTimestamp() : 0,
            (config.a.bd == null ? ef_2.a : config.a.bd).m(),
            travelMode != com.google.android.libraries.navigation.internal.agc.w_2.WALK,
            flags.m()));
  }

  @Override
  public final void start() {
    // The stored list is cleared even when the integrator is not initialized, so later results are
    // converted against aw_2.a rather than an earlier session's routes.
    routeList = aw_2.a;
    if (integrator != null && integrator.isInitialized()) {
      integrator.reset();
    }
  }

  @Override
  public final void stop() {}

  @Override
  public final void clear() {
    if (integrator != null && integrator.isInitialized()) {
      integrator.clear();
    }
  }

  @Override
  public void onRoute(long atomTime, RoadSegmentsProto proto) {
    if (integrator != null && integrator.isInitialized()) {
      integrator.updateRoadSegments(atomTime, proto.m());
    }
  }

  @Override
  public void onSnapshot(long atomTime, aw_2 routeList) {
    // The list is stored only when the integrator is ready, so a snapshot that arrives before
    // initialization leaves the previous routeList in place.
    if (integrator != null && integrator.isInitialized()) {
      this.routeList = routeList;
      integrator.updateRoutes(
          atomTime, IntegratorResultConverter.buildRouteProto(routeList, false, false).m());
    }
  }

  @Override
  public final void setInTunnel(long atomTime, boolean inTunnel) {
    bg_2.LOCATION_DISPATCHER.a(true);

    if (integrator != null && integrator.isInitialized()) {
      integrator.setInTunnel(atomTime, inTunnel);
    }
  }

  @Override
  public com.google.android.libraries.navigation.internal.el.p_2 getLocationAt(long atomTime) {
    av_2.a(integrator);

    byte[] locationIntegratorResultProtoBytes = integrator.computeResult(atomTime);
    com.google.android.libraries.navigation.internal.aeu.n_2 proto;
    try {
      ae extensionRegistry = ae.a();
      proto =
          ap_2.a(
              com.google.android.libraries.navigation.internal.aeu.n_2.a,
              locationIntegratorResultProtoBytes,
              extensionRegistry);
    } catch (bj_2 e) {
      com.google.android.libraries.navigation.internal.jm.m_2.b(
          "Failed to parse LocationIntegratorResultProto %s", new Object[] {e});
      // On a parse failure the error is logged and null is returned, so neither histogram metrics
      // nor audience flags are recorded for that call.
      return null;
    }

    com.google.android.libraries.navigation.internal.el.p_2 result =
        IntegratorResultConverter.buildNavigationUpdate(clock, proto, routeList, atomTime);

    IntegratorResultConverter.recordHistogramMetrics(metrics, proto.J);
    IntegratorResultConverter.applyAudienceFlags(eventBus, proto.T, pendingTags, clock.c());
    return result;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aeu.w_2 requestRoute(
      com.google.android.libraries.navigation.internal.aeu.v_2 observations) {
    bg_2.LOCATION_DISPATCHER.a(true);

    // This path, a null response and a parse failure all return w_2.a, so callers get the same
    // value for every kind of failure.
    if (integrator == null || !integrator.isInitialized()) {
      return com.google.android.libraries.navigation.internal.aeu.w_2.a;
    }

    byte[] response = integrator.processObservations(observations.m());
    if (response == null) {
      return com.google.android.libraries.navigation.internal.aeu.w_2.a;
    }

    try {
      ae extensionRegistry = ae.a();
      return ap_2.a(
          com.google.android.libraries.navigation.internal.aeu.w_2.a, response, extensionRegistry);
    } catch (bj_2 e) {
      com.google.android.libraries.navigation.internal.jm.m_2.b(
          "Failed to parse ObservationsResponseBytes %s", new Object[] {e});
      return com.google.android.libraries.navigation.internal.aeu.w_2.a;
    }
  }
}
