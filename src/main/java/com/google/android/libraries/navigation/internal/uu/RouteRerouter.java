/*
 * Requests a replacement route by trying each request sender in list order until one yields a
 * usable route. The outcome is returned as a bb_2 future of RerouteResult. reroute reads the
 * request time once, and rerouteInternal recurses over the sender list: the first sender's
 * response is converted on the executor, and a failure of the handled kinds retries with the rest
 * of the list. When no senders remain, the future completes with NO_PATH_FOUND instead of failing.
 */
package com.google.android.libraries.navigation.internal.uu;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.actions.ba_2;
import com.google.android.libraries.navigation.internal.abn.ab_2;
import com.google.android.libraries.navigation.internal.abn.ak_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.abn.r_2;
import com.google.android.libraries.navigation.internal.messages4.cg_2;
import com.google.android.libraries.navigation.internal.guidance2.u_2;
import com.google.android.libraries.navigation.internal.messages6.cu_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.routing4.bt_2;
import com.google.android.libraries.navigation.internal.routing4.w_2;

import java.util.List;
import java.util.concurrent.Executor;

public final class RouteRerouter {
  private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/uu/a");
  private final Application application;
  private final Executor executor;
  private final com.google.android.libraries.navigation.internal.ob.a_2 timeSource;

  public RouteRerouter(
      Application application,
      Executor executor,
      com.google.android.libraries.navigation.internal.ob.a_2 timeSource) {
    this.application = application;
    this.executor = executor;
    this.timeSource = timeSource;
  }

  public final bb_2<RerouteResult> reroute(
      cu_2 originalRoute,
      List<com.google.android.libraries.navigation.internal.gg.a_2> requestSenders,
      com.google.android.libraries.navigation.internal.aeo.a_2.a_3 routeInfo,
      et_2.i_2 navigationPlan, et_2.j_2 earliestActiveDirections,
      int originalRouteIndex, bt_2[] stops, boolean requestDrivingRoute) {
    // The time is read once here, so every fallback attempt stamps its route with the same request
    // time.
    return rerouteInternal(requestSenders, originalRoute, routeInfo, navigationPlan,
        earliestActiveDirections, originalRouteIndex, stops, requestDrivingRoute, timeSource.b());
  }

  private final bb_2<RerouteResult> rerouteInternal(
      List<com.google.android.libraries.navigation.internal.gg.a_2> requestSenders,
      cu_2 originalRoute,
      com.google.android.libraries.navigation.internal.aeo.a_2.a_3 routeInfo,
      et_2.i_2 navigationPlan, et_2.j_2 earliestActiveDirections,
      int originalRouteIndex, bt_2[] stops, boolean requestDrivingRoute, long routeRequestTimeMs) {
    // Recursion base case: with three senders that all fail, the calls see lists of size 3, 2, 1
    // and then 0, which ends here. Fallbacks recurse on subList views of the caller's list, so
    // that list must not be modified until the future completes.
    if (requestSenders.isEmpty()) {
      return ap_2.a(new RerouteResult(ba_2.h.a_2.NO_PATH_FOUND));
    }
    // Retries with the remaining request senders when this one fails or yields no usable route.
    r_2<Exception, RerouteResult> fallback =
        exception ->
            rerouteInternal(
                requestSenders.subList(1, requestSenders.size()),
                originalRoute,
                routeInfo,
                navigationPlan,
                earliestActiveDirections,
                originalRouteIndex,
                stops,
                requestDrivingRoute,
                routeRequestTimeMs);
    // The lambda turns the first sender's response into a RerouteResult and is handed executor. It
    // throws RerouteException for any response it cannot use, which sends control to the fallback.
    ak_2 selectedRouteFuture =
        ak_2.c(requestSenders.get(0).a(routeInfo, originalRoute, navigationPlan,
            earliestActiveDirections, originalRouteIndex)).a((ae<et_2.j_2, RerouteResult>) routeResponse -> {
          et_2.d_2 header = routeResponse.c;
          // A null header is replaced by the default et_2.d_2.a, and the lowest bit of its b field
          // must be set. A status code that u_2.f.a cannot map counts as SUCCESS.
          if (((header == null ? et_2.d_2.a : header).b & 1) != 0) {
            et_2.b_2 responseStatus = (header == null ? et_2.d_2.a : header).c;
            u_2.f statusCode =
                u_2.f.a((responseStatus == null ? et_2.b_2.a : responseStatus).i);
            if ((statusCode == null ? u_2.f.SUCCESS : statusCode) == u_2.f.SUCCESS) {
              // The route is built with the shared request time, the stops passed through eb_2.b,
              // and the trip request from navigationPlan, or the default et_2.f.a when the trip or
              // request is absent.
              w_2 response = new w_2(routeResponse);
              et_2.c_2 trip = navigationPlan.c;
              et_2.f request = (trip == null ? et_2.c_2.a : trip).i;
              com.google.android.libraries.navigation.internal.cu.ap_2.a_2 routeBuilder =
                  com.google.android.libraries.navigation.internal.cu.ap_2.a(response,
                      routeRequestTimeMs, 0L, 0, application,
                      cg_2.b_2.REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION,
                      eb_2.b(stops), requestDrivingRoute,
                      request == null ? et_2.f.a : request);
              // A null builder means the response could not become a route, so the next sender is
              // tried.
              if (routeBuilder == null) {
                throw new RerouteException();
              }
              routeBuilder.C = com.google.android.libraries.navigation.internal.cu.ap_2.b_2.REROUTING;
              return new RerouteResult(routeBuilder.a());
            }
          }
          // Responses lacking the header bit or carrying a non-success code end here and also go
          // to the fallback.
          throw new RerouteException();
        }, executor);
    ab_2 directExecutor = ab_2.INSTANCE;
    // Only ge.a_2 exceptions and RerouteException trigger the fallback; any other failure reaches
    // the caller. Both handlers are given ab_2.INSTANCE rather than executor.
    return selectedRouteFuture
        .a(
            com.google.android.libraries.navigation.internal.ge.a_2.class,
            fallback,
            directExecutor)
        .a(
            RerouteException.class,
            fallback,
            directExecutor);
  }

  /**
   * Marks an unusable response; only the fallback handlers in rerouteInternal catch it.
   */
  private static class RerouteException extends RuntimeException {
    RerouteException() {
    }
  }
}
