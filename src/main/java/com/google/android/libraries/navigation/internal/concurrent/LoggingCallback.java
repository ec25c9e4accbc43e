package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.futures.FutureCallback;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.concurrent.CancellationException;

/**
 * An implementation of {@link FutureCallback} which logs exceptions.
 */
class LoggingCallback<T> implements FutureCallback<T> {
  @Override
  public void onSuccess(T result) {}

  @Override
  public void onFailure(Throwable t) {
    // Cancellation is expected and not reported.
    if (t instanceof CancellationException) {
      // If a future was cancelled, we don't log an error.
      return;
    }
    final String errorMessage = t.getMessage();
    // A null or empty message is replaced so the report always carries some text.
    Logger.reportWithMessage(
        StringUtils2.isEmpty(errorMessage) ? "No exception message" : errorMessage, t);
  }
}
