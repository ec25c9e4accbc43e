/*
 * Runs one route fetch that can race an initial request against a reroute request, and settles a
 * single shared future with whichever side claims it first. fetch picks the path: for a live plan
 * it sends the initial request when the network is online and the reroute when asked, and
 * otherwise it records a fatal error and takes the fallback path. RPC callbacks land in
 * onInitialResponse and onRerouteResponse, which share initialPending, lastFailure and
 * responseReceived under this object's lock. The claiming side writes fetchError or latestResult,
 * runs resultFuture and cancels the other RPC. A successful reroute is held until the refresh
 * deadline, so a still-running initial request can win first.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.concurrent.DeferredResult;
import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.directions2.RouteRequestDispatcher;
import com.google.android.libraries.navigation.internal.directions2.RouteRequestFactory;
import com.google.android.libraries.navigation.internal.directions2.RouteRequestFactory.RouteRequest;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.directions4.ExecutorFactory;
import com.google.android.libraries.navigation.internal.gl.RerouteRequestBuilder;
import com.google.android.libraries.navigation.internal.network.ClientConfig;
import com.google.android.libraries.navigation.internal.errors.FetchErrors;
import com.google.android.libraries.navigation.internal.rpc.RpcCall;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcContext;
import com.google.android.libraries.navigation.internal.rpc.RpcError;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.metrics2.TimerSession;
import com.google.android.libraries.navigation.internal.responses.StatusProtos.RouteStatus;
import com.google.android.libraries.navigation.internal.routing4.RouteResult;
import com.google.android.libraries.navigation.internal.tracking2.ResultCallback;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

final class RouteFetcher2 implements RouteResultProvider {
  public static final Logger2 logger = Logger2.forClass("com/google/android/libraries/navigation/internal/uc/e");
  /**
   * Refresh window added to the reroute start when rerouteDimensionParamsEnabled is false;
   * longTimeoutMs (5 s) is used when it is true.
   */
  public static final long shortTimeoutMs = TimeUnit.SECONDS.toMillis(2L);
  private static final long longTimeoutMs = TimeUnit.SECONDS.toMillis(5L);
  private final Context context;
  private final Clock clock;
  private final ClientConfig networkStatus;
  private final RouteRequestDispatcher requestDispatcher;
  private final ExecutorFactory routeRequestStarter;
  private final ScheduledExecutor scheduler;
  private final Executor executor;
  private final MapController eventBus;
  private final RouteRequestFactory requestFactory;
  private final TimerSession firstTimer;
  private final TimerSession rerouteTimer;
  private final ResultCallback routeStore;
  /**
   * True until one outcome is claimed through consumeInitialFlag; it is read and cleared only
   * under this object's lock, which keeps the initial and reroute paths from both settling the
   * result.
   */
  private boolean initialPending = true;
  /**
   * Set once the reroute callback has run, so a later initial failure is reported at once instead
   * of waiting.
   */
  private boolean responseReceived = false;
  /**
   * Time on the elapsedRealtime clock at which a held reroute result is released; written by
   * recordRefresh.
   */
  private long refreshDeadlineMs;
  /**
   * Outcome fields, read by getResultOrThrow in this order: fetchError, then routeError, then
   * latestResult.
   */
  private RouteFetchException fetchError;
  private com.google.android.libraries.navigation.internal.route2.RouteFetchError routeError;
  private RouteResponse latestResult;
  private RpcCall pendingRequest;
  private RpcCall pendingReroute;
  /**
   * Initial-request error saved while a reroute is still outstanding; when non-null,
   * remainingRefreshMs returns 0.
   */
  private FetchErrors.ErrorType lastFailure;
  /**
   * Request built for the initial or fallback path; it stays null when fetch started only a
   * reroute.
   */
  private RouteRequest currentRequest;
  /**
   * Set by recordRefresh; when present, onInitialResponse holds back an initial failure so the
   * reroute can still settle the result.
   */
  private RouteRequest rerouteRequest;
  private final DeferredResult<RouteResponse> resultFuture;
  private final AtomicBoolean started;
  private final RpcCallback<RoutingProtos.NavigationPlan, RouteResponse> initialCallback;
  private final RpcCallback<RoutingProtos.NavigationPlan, RouteResponse> rerouteCallback;

  /**
   * How long to hold a reroute result: the time left until refreshDeadlineMs while an initial
   * request exists and has not failed, else 0. Example: deadline 12000 and now 10500 gives 1500;
   * now 12500 gives 0 through Math.max.
   */
  private synchronized long remainingRefreshMs() {
    return currentRequest != null && lastFailure == null ? Math.max(refreshDeadlineMs - clock.elapsedRealtime(), 0L) : 0L;
  }

  /**
   * Supplies the future's value once run() has been called; a stored exception wins over any
   * response, fetchError before routeError.
   */
  private RouteResponse getResultOrThrow() throws RouteFetchException, RouteFetchError {
    if (fetchError != null) {
      throw fetchError;
    } else if (this.routeError != null) {
      throw this.routeError;
    } else {
      RouteResponse response = latestResult;
      // Throws NullPointerException if neither an error nor a response was stored.
      response.getClass();
      return response;
    }
  }

  /**
   * The first caller gets true and every later caller false, since the flag is never set back, so
   * only one path writes the outcome.
   */
  private synchronized boolean consumeInitialFlag() {
    if (initialPending) {
      initialPending = false;
      return true;
    } else {
      return false;
    }
  }

  /**
   * Starts the requests for one plan and returns this as the provider. Example: a live plan while
   * offline with sendReroute true starts only the reroute and leaves currentRequest null; offline
   * with sendReroute false records SINGLE_REQUEST_FATAL_ERROR and takes the fallback path.
   */
  final RouteResultProvider fetch(RoutingProtos.NavigationPlan request, boolean dimensionParamsEnabled, boolean sendReroute, boolean rerouteDimensionParamsEnabled) {
    // Start time from the wall clock, passed to every request built below and from there into each
    // RouteResponse.
    long latency = clock.nowMs();
    if (RouteRequestFactory.isLiveNavigation(request)) {
      boolean needsRefresh = networkStatus.isOnline();
      if (needsRefresh) {
        startInitialFetch(request, dimensionParamsEnabled, latency);
      }

      if (sendReroute) {
        startReroute(request, dimensionParamsEnabled, latency, rerouteDimensionParamsEnabled);
      }

      if (!needsRefresh && !sendReroute) {
        handleFatalError(request, latency);
      }
    } else {
      // Plans that are not live navigation take the fallback path, which reports
      // SINGLE_REQUEST_FATAL_ERROR through onInitialResponse.
      startFallbackFetch(request, latency);
    }

    return this;
  }

  /**
   * References are copied under the lock and cancelled outside it, so the cancel calls run without
   * this object's monitor held; with no request started it does nothing.
   */
  public final void cancel() {
    RpcCall request;
    RpcCall reroute;
    synchronized(this) {
      request = pendingRequest;
      reroute = pendingReroute;
    }

    if (request != null) {
      request.cancel();
    }

    if (reroute != null) {
      reroute.cancel();
    }

  }

  /**
   * A success, or a failure when there is no reroute or the reroute has already answered, settles
   * the result now. A failure while a reroute is outstanding is only stored in lastFailure, so the
   * reroute keeps its chance to win.
   */
  private synchronized void onInitialResponse(RouteResponse response, FetchErrors.ErrorType error) {
    if (response != null) {
      stopTimer(firstTimer);
    }

    if (error == null || rerouteRequest == null || responseReceived) {
      completeFetch(response, error);
      return;
    }

    lastFailure = error;
  }

  /**
   * The flag is claimed before the future runs, so a failure is reported only if no reroute has
   * already won.
   */
  private void completeFetch(RouteResponse response, FetchErrors.ErrorType error) {
    // currentRequest is set before any initial or fallback response can arrive, and it is attached
    // to the exception built below.
    Checks.checkNotNull(currentRequest);
    if (consumeInitialFlag()) {
      if (response == null) {
        fetchError = new RouteFetchException(currentRequest, context, Objects.requireNonNull(error));
        resultFuture.run();
      } else {
        storeResult(response);
      }

      // The winner cancels the reroute RPC; a scheduled onResponse that fires later finds the flag
      // taken and does nothing.
      RpcCall r = pendingReroute;
      if (r != null) {
        r.cancel();
      }
    }

  }

  /**
   * Used when a live plan can be sent neither online nor as a reroute: routeError is recorded and
   * the future run before the fallback path starts.
   */
  private void handleFatalError(RoutingProtos.NavigationPlan request, long latency) {
    routeError = new com.google.android.libraries.navigation.internal.route2.RouteFetchError(FetchErrors.ErrorType.SINGLE_REQUEST_FATAL_ERROR);
    resultFuture.run();
    startFallbackFetch(request, latency);
  }

  @Override
  public final ListenableFuture<RouteResponse> getResult() {
    // The cancellation bridge is registered only on the first call, so cancelling the returned
    // future cancels the RPCs; every call returns the same future.
    if (started.compareAndSet(false, true)) {
      FutureUtils.addCallback(resultFuture, new RouteFetcherCallback(this), DirectExecutor.INSTANCE);
    }

    return resultFuture;
  }

  /**
   * Acts only while the outcome is unclaimed. A successful reroute, or any reroute answer when no
   * initial request exists, goes to onResponse after remainingRefreshMs. Example: deadline 12000
   * and success at 10500 with the initial request still running waits 1500 ms, and an initial
   * success inside that window wins. A failed reroute yields to the initial request and settles
   * with lastFailure if that already failed.
   */
  private synchronized void onRerouteResponse(RouteResponse response, FetchErrors.ErrorType error) {
    stopTimer(rerouteTimer);
    if (initialPending) {
      if (isSuccess(response) || currentRequest == null) {
        scheduler.schedule(() -> onResponse(response, error), remainingRefreshMs(), TimeUnit.MILLISECONDS);
      } else {
        FetchErrors.ErrorType pendingError = lastFailure;
        if (pendingError != null) {
          completeFetch((RouteResponse) null, pendingError);
        }
      }
    }

    // Set even when the outcome is already claimed, so a later initial failure completes
    // immediately.
    responseReceived = true;
  }

  private void startReroute(RoutingProtos.NavigationPlan request, boolean dimensionParamsEnabled, long latency, boolean rerouteDimensionParamsEnabled) {
    // dimensionParamsEnabled is passed to the request and the response builder, while
    // rerouteDimensionParamsEnabled only picks the 2 s or 5 s refresh window.
    RouteRequest routeRequest = RouteFetchLauncher.startRouteFetch(context, request, latency, dimensionParamsEnabled, rerouteCallback, requestFactory);
    recordRefresh(routeRequest, rerouteDimensionParamsEnabled);
    restartTimer(rerouteTimer);
    // The reroute is sent through routeRequestStarter on the scheduler, not through
    // requestDispatcher like the initial request.
    pendingReroute = routeRequestStarter.create(routeRequest.plan(), routeRequest.routeInfo(), routeRequest.sessionInfo(), scheduler);
  }

  private void startInitialFetch(RoutingProtos.NavigationPlan request, boolean dimensionParamsEnabled, long latency) {
    RouteRequest routeRequest = RouteFetchLauncher.startRouteFetch(context, request, latency, dimensionParamsEnabled, initialCallback, requestFactory);
    // currentRequest must be set before dispatch, because completeFetch requires it when the
    // response arrives.
    setCurrentRequest(routeRequest);
    restartTimer(firstTimer);
    pendingRequest = requestDispatcher.dispatch(routeRequest);
  }

  /**
   * Timers may be null and are then skipped; stopTimer follows the same rule.
   */
  private static void restartTimer(TimerSession timer) {
    if (timer != null) {
      timer.reset();
    }

  }

  /**
   * Only a non-null response with SUCCESS status counts; any other status is handled like a failed
   * reroute.
   */
  private static boolean isSuccess(RouteResponse result) {
    return result != null && result.status == RouteStatus.SUCCESS;
  }

  /**
   * latestResult is written before run() so getResultOrThrow can return it.
   */
  private void storeResult(RouteResponse response) {
    latestResult = response;
    resultFuture.run();
  }

  private void startFallbackFetch(RoutingProtos.NavigationPlan request, long latency) {
    // Built with dimension params off; no RPC is started here, and currentRequest is set so
    // completeFetch can attach it to the exception.
    setCurrentRequest(RouteFetchLauncher.startRouteFetch(context, request, latency, false, initialCallback, requestFactory));
    // The fatal error is delivered on executor as if the initial request had failed, so it follows
    // the same settle-or-wait rules.
    executor.execute(() -> onInitialResponse(null, FetchErrors.ErrorType.SINGLE_REQUEST_FATAL_ERROR));
  }

  private static void stopTimer(TimerSession timer) {
    if (timer != null) {
      timer.stop();
    }

  }

  /**
   * Settles the result from the reroute once its hold time ends. It is not synchronized;
   * consumeInitialFlag alone ensures that at most one of it and completeFetch writes the outcome.
   */
  final void onResponse(RouteResponse response, FetchErrors.ErrorType error) {
    RouteRequest request = rerouteRequest;
    Checks.checkNotNull(request);
    if (consumeInitialFlag()) {
      if (response == null) {
        // A failed reroute with no initial request reports its error with the reroute's request
        // attached.
        fetchError = new RouteFetchException(request, context, Objects.requireNonNull(error));
        resultFuture.run();
      } else {
        RouteResult result = response.result;
        // Plan and directions go to routeStore before the result is stored and the future runs.
        if (result != null && request.plan() != null && result.directions != null) {
          routeStore.onResult(request.plan(), result.directions);
        }
      }

      if (response != null) {
        storeResult(response);
      }

      // The reroute won, so the initial RPC, if any, is cancelled.
      RpcCall call = pendingRequest;
      if (call != null) {
        call.cancel();
      }

      // After the future has run, a RerouteRequestBuilder made from the clock, the plan and the
      // new directions is posted to eventBus.
      RouteResult result = response == null ? null : response.result;
      if (result != null) {
        RerouteRequestBuilder builder = new RerouteRequestBuilder(clock, request.plan(), result.directions);
        eventBus.post(builder);
      }
    }

  }

  /**
   * Example: elapsedRealtime 10000 with rerouteDimensionParamsEnabled true gives a deadline of
   * 15000; false gives 12000.
   */
  private synchronized void recordRefresh(RouteRequest request, boolean rerouteDimensionParamsEnabled) {
    rerouteRequest = request;
    refreshDeadlineMs = clock.elapsedRealtime() + (rerouteDimensionParamsEnabled ? longTimeoutMs : shortTimeoutMs);
  }

  private synchronized void setCurrentRequest(RouteRequest request) {
    currentRequest = request;
  }

  RouteFetcher2(Application context, Clock clock, ClientConfig networkStatus, RouteRequestDispatcher requestDispatcher, ExecutorFactory routeRequestStarter, ScheduledExecutor scheduler, Executor executor, MapController eventBus, RouteRequestFactory requestFactory, LocationUpdate2 lastKnownLocation, TimerSession firstTimer, TimerSession rerouteTimer, ResultCallback routeStore) {
    // The future's value comes from getResultOrThrow; each path sets fetchError, routeError or
    // latestResult before calling run().
    resultFuture = DeferredResult.create(RouteFetcher2.this::getResultOrThrow);
    started = new AtomicBoolean(false);
    // Initial-request outcomes: an error carries its errorType and a null response, and a success
    // carries a null error.
    initialCallback = new RpcCallback<RoutingProtos.NavigationPlan, RouteResponse>() {
      @Override
      public void onError(RpcContext<RoutingProtos.NavigationPlan> request, RpcError error) {
        onInitialResponse(null, error.errorType);
      }

      @Override
      public void onResult(RpcContext<RoutingProtos.NavigationPlan> request, RouteResponse response) {
        onInitialResponse(response, (FetchErrors.ErrorType) null);
      }
    };
    // Same mapping for the reroute request, routed to onRerouteResponse.
    rerouteCallback = new RpcCallback<RoutingProtos.NavigationPlan, RouteResponse>() {
      @Override
      public void onError(RpcContext<RoutingProtos.NavigationPlan> request, RpcError error) {
        onRerouteResponse(null, error.errorType);
      }

      @Override
      public void onResult(RpcContext<RoutingProtos.NavigationPlan> request, RouteResponse response) {
        onRerouteResponse(response, (FetchErrors.ErrorType) null);
      }
    };
    this.context = context;
    this.clock = clock;
    this.networkStatus = networkStatus;
    this.requestDispatcher = requestDispatcher;
    this.routeRequestStarter = routeRequestStarter;
    this.scheduler = scheduler;
    this.executor = executor;
    this.eventBus = eventBus;
    this.requestFactory = requestFactory;
    this.firstTimer = firstTimer;
    this.rerouteTimer = rerouteTimer;
    this.routeStore = routeStore;
  }
}
