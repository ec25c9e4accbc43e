package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.network.RpcCall;

import java.util.concurrent.CancellationException;

/**
 * A {@link FutureCallback} that cancels the request if the future is cancelled or if the thread is
 * interrupted waiting for it.
 */
final class CancelOnFailureCallback implements FutureCallback<RouteResponse> {
  private final RpcCall session;

  CancelOnFailureCallback(RpcCall session) {
    this.session = session;
  }

  @Override
  public void onFailure(Throwable thrown) {
    // Only cancellation or interruption cancels the RPC. Other failures, such as routing errors,
    // leave the session running.
    if (thrown instanceof CancellationException || thrown instanceof InterruptedException) {
      session.cancel();
    }
  }

  /**
   * Nothing to release when the route arrives.
   */
  @Override
  public void onSuccess(RouteResponse result) {}
}
