/*
 * Builds a route request whose listener turns raw results into RouteResponse objects before
 * passing them to the given callback.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.directions2.RouteRequestFactory;
import com.google.android.libraries.navigation.internal.directions2.RouteRequestFactory.RouteRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

public final class RouteFetchLauncher {
  /**
   * latency and dimensionParamsEnabled go to createRequest in swapped order and also to the
   * listener, which needs them later to build each response.
   */
  public static RouteRequest startRouteFetch(Context context, RoutingProtos.NavigationPlan request, long latency, boolean dimensionParamsEnabled, RpcCallback<RoutingProtos.NavigationPlan, RouteResponse> callback, RouteRequestFactory requestFactory) {
    return requestFactory.createRequest(request, dimensionParamsEnabled, latency, new RouteResponseListener(latency, context, dimensionParamsEnabled, callback), false);
  }
}
