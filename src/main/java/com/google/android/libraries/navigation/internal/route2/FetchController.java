/*
 * Drives one route fetch and exposes its outcome as a future. fetch registers a request with the
 * data exchange. That request's callback later stores either a RouteResponse or an error in this
 * object's fields, then runs the deferred future, whose value comes from getResult. Before sending
 * anything, fetch returns an already-failed future if the plan lacks multiple waypoints or the
 * client config is disabled. Otherwise it hands the request to the request handler and ties
 * cancellation of the returned future to the RPC. The mutable fields hold the state of that one
 * fetch.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.DeferredFuture;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.connectivity.ClientConfig;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestHandler;
import com.google.android.libraries.navigation.internal.errors.NetworkErrors.ErrorType;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.network.Request2;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.network.RpcCall;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.routing4.RouteInfo;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Handles the fetching of a route and its callbacks. There is one instance of this for each call to
 * {@link RouteSource#getRoute(RouteFetcherRequestBase)}.
 */
final class FetchController {
  /**
   * Its value is computed by getResult, so run must come only after setError or storeResponse has
   * filled a field; both set their field immediately before calling run.
   */
  private final DeferredFuture<RouteResponse> future = DeferredFuture.create(this::getResult);

  private final Context context;
  private final Clock clock;
  private final ClientConfig clientConfig;
  private final DirectionsRequestHandler requestHandler;

  /** Executor on which the cancellation callback runs. */
  private final Executor executor;

  private final DirectionsDataExchange dataExchange;

  /**
   * Assigned by fetch before any return path. setError and the RerouteFailure built in fetch both
   * require it non-null, so fetch must run before any error is recorded.
   */
  private DirectionsDataExchange.PendingRequest fetchHandle;
  private RouteResponse result;
  private RerouteFailure fatalError;
  /**
   * Only HTTP_BAD_REQUEST failures land here; every other error code goes to fatalError.
   */
  private RoutingException badRequestError;

  FetchController(
      Application application,
      Clock clock,
      ClientConfig clientConfig,
      DirectionsRequestHandler requestHandler,
      Executor executor,
      DirectionsDataExchange dataExchange) {
    this.context = application;
    this.clock = clock;
    this.clientConfig = clientConfig;
    this.requestHandler = requestHandler;
    this.executor = executor;
    this.dataExchange = dataExchange;
  }

  /**
   * A bad-request error takes precedence over a fatal error if both are set. With neither error
   * and no stored result, requireNonNull throws NullPointerException.
   */
  final RouteResponse getResult() throws RerouteFailure, RoutingException {
    if (badRequestError != null) {
      throw badRequestError;
    } else if (fatalError != null) {
      throw fatalError;
    }
    return Objects.requireNonNull(result);
  }

  final ListenableFuture<RouteResponse> fetch(RouteFetcherRequestBase fetcherRequest) {
    // Location validity and the time are captured once here and closed over by the callback, so
    // the stored response reflects when the request was made, not when the reply arrived.
    boolean isInvalidLocation = RouteFetcher.isInvalidLocation(fetcherRequest.getLocation());
    long updateTime = clock.timeMillis();
    RoutingProtos.NavigationPlan mode = fetcherRequest.getMode();

    fetchHandle =
        dataExchange.newRequest(
            mode,
            isInvalidLocation,
            updateTime,
            new DirectionsDataExchange.DirectionsCallback<RouteInfo>() {

              @Override
              public final void onFailure(
                  Request2<RoutingProtos.NavigationPlan> request, RequestStatus status) {
                setError(status.errorCode);
              }

              @Override
              public final void onSuccess(
                  Request2<RoutingProtos.NavigationPlan> request, RouteInfo response) {
                storeResponse(request, response, isInvalidLocation, updateTime);
              }
            },
            false);

    // The request is created before these checks because the RerouteFailure needs its handle even
    // when nothing is sent.
    if (!DirectionsDataExchange.hasMultipleWaypoints(mode)) {
      return FutureUtils.immediateFailedFuture(
          new RerouteFailure(
              Objects.requireNonNull(fetchHandle), context, ErrorType.SINGLE_REQUEST_FATAL_ERROR));
    } else if (!clientConfig.isEnabled()) {
      return FutureUtils.immediateFailedFuture(
          new RoutingException(ErrorType.SINGLE_REQUEST_FATAL_ERROR));
    }

    // Reached only when both checks pass. If the returned future fails with a cancellation or an
    // interruption, CancelOnFailureCallback cancels this RPC on the given executor.
    RpcCall rpcCall = requestHandler.handleRequest(Objects.requireNonNull(fetchHandle));
    FutureUtils.addCallback(future, new CancelOnFailureCallback(rpcCall), executor);
    return future;
  }

  final void setError(ErrorType errorType) {
    // For example, HTTP_BAD_REQUEST becomes a RoutingException, while any other code, such as
    // SINGLE_REQUEST_FATAL_ERROR, becomes a RerouteFailure carrying the request handle.
    if (errorType == ErrorType.HTTP_BAD_REQUEST) {
      this.badRequestError = new RoutingException(ErrorType.HTTP_BAD_REQUEST);
    } else {
      this.fatalError = new RerouteFailure(Objects.requireNonNull(fetchHandle), context, errorType);
    }
    future.run();
  }

  private void storeResponse(
      Request2<RoutingProtos.NavigationPlan> request,
      RouteInfo response,
      boolean isInvalidLocation,
      long updateTime) {
    // The travel mode is derived from the plan attached to the completed request, not from the
    // original fetcher request.
    RoutingProtos.NavigationPlan navigationPlan = request.payload;
    this.result =
        RouteResponse.create(
            navigationPlan,
            updateTime,
            response,
            context,
            isInvalidLocation,
            DirectionsDataExchange.getTravelMode(navigationPlan));
    future.run();
  }
}
