package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/** A {@link RouteSource} that uses a delegate to provide the route fetching implementation. */
public final class FetchDelegate implements RouteSource {
  private final FetchControllerFactory controller;

  FetchDelegate(FetchControllerFactory controller) {
    this.controller = controller;
  }

  /**
   * Each call builds a new FetchController, so no fetch state is shared between route requests.
   */
  @Override
  public ListenableFuture<RouteResponse> getRoute(RouteFetcherRequestBase request) {
    FetchController fetchController = controller.create();
    return fetchController.fetch(request);
  }
}
