/*
 * Passes cancellation of a request's future on to its Cronet UrlRequest: only a
 * CancellationException triggers cancel, while success and other failures are ignored.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.abn.FutureCallback;

import java.util.concurrent.CancellationException;

import org.chromium.net.UrlRequest;

final class RequestCancelListener implements FutureCallback {
  private final UrlRequest request;

  @Override
  public final void onFailure(Throwable t) {
    if (t instanceof CancellationException) {
      request.cancel();
    }
  }

  @Override
  public final void onSuccess(Object result) {}

  RequestCancelListener(UrlRequest request) {
    this.request = request;
  }
}
