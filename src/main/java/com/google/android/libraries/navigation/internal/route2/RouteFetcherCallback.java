/*
 * Watches the fetcher's result future and cancels both RPCs when the future fails by cancellation
 * or interruption.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

final class RouteFetcherCallback implements FutureCallback<RouteResponse> {
  private final RouteFetcher2 fetcher;

  @Override
  public final void onSuccess(RouteResponse result) {
  }

  @Override
  public final void onFailure(Throwable error) {
    // Other failures leave the RPCs running untouched.
    if (error instanceof CancellationException || error instanceof InterruptedException) {
      fetcher.cancel();
    }

  }

  RouteFetcherCallback(RouteFetcher2 fetcher) {
    this.fetcher = fetcher;
  }
}
