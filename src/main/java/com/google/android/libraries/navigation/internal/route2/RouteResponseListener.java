/*
 * Adapts a RouteRequestFactory listener to an RpcCallback: errors pass through unchanged, and each
 * raw RouteResult is wrapped into a RouteResponse before it is forwarded. The start time, context
 * and dimension flag are captured at construction, because they are needed only when a result
 * arrives.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.directions2.RouteRequestFactory;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcContext;
import com.google.android.libraries.navigation.internal.rpc.RpcError;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.routing4.RouteResult;

final class RouteResponseListener implements RouteRequestFactory.Listener<RouteResult> {
  private final long latency;
  private final Context context;
  private final boolean dimensionParamsEnabled;
  private final RpcCallback<RoutingProtos.NavigationPlan, com.google.android.libraries.navigation.internal.route2.RouteResponse> callback;

  @Override
  public final void onError(RpcContext<RoutingProtos.NavigationPlan> request, RpcError error) {
    // The callback receives the same request and error objects.
    callback.onError(request, error);
  }

  @Override
  public final void onResult(RpcContext<RoutingProtos.NavigationPlan> request, RouteResult response) {
    // Builds the response from the request's plan, the captured start time, context and dimension
    // flag, and the stops read from that same plan by RouteRequestFactory.stopsOf.
    RouteResponse routeResponse = RouteResponse.create(request.request, latency, response, context, dimensionParamsEnabled, RouteRequestFactory.stopsOf(request.request));
    callback.onResult(request, routeResponse);
  }

  RouteResponseListener(long latency, Context context, boolean dimensionParamsEnabled, RpcCallback<RoutingProtos.NavigationPlan, RouteResponse> callback) {
    this.latency = latency;
    this.context = context;
    this.dimensionParamsEnabled = dimensionParamsEnabled;
    this.callback = callback;
  }
}
