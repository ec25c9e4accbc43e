/*
 * Fails a request's future on the network executor with the Cronet failure as converted by
 * NetworkExceptionClassifier; it is queued from onFailed in CronetRpc.UrlCallback.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.cronetupload.NetworkExceptionClassifier;

import org.chromium.net.CronetException;

final class FailureRunnable implements Runnable {
  private final CronetRpc.UrlCallback callback;
  private final CronetException exception;

  @Override
  public final void run() {
    callback.future.setException(NetworkExceptionClassifier.classify(exception));
  }

  FailureRunnable(CronetRpc.UrlCallback callback, CronetException exception) {
    this.callback = callback;
    this.exception = exception;
  }
}
