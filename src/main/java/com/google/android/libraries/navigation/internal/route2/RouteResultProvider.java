/*
 * Exposes a route fetch outcome as a future; RouteFetcher2 implements it.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

interface RouteResultProvider {
  ListenableFuture<RouteResponse> getResult();
}
