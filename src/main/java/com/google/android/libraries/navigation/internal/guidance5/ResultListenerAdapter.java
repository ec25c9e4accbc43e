/*
 * Adapts a ListenableResultFuture.OnResultListener to the ResultCallback interface. Each result is
 * passed straight to the listener, unchanged, on whatever thread onResult is called.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.internal.callbacks.ResultCallback;

/** Wraps a {@link ListenableResultFuture.OnResultListener} as a {@link ResultCallback}. */
final class ResultListenerAdapter<T> implements ResultCallback<T> {
  private final ListenableResultFuture.OnResultListener<T> listener;

  ResultListenerAdapter(ListenableResultFuture.OnResultListener<T> listener) {
    this.listener = listener;
  }

  @Override
  public final void onResult(T result) {
    listener.onResult(result);
  }
}
