/*
 * Adapts a SpanHandle to Span by forwarding tracking and closing to the handle. Tracing builds it
 * on the restricted-API path.
 */
package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.tracecontext.SpanHandle;

/** {@link Span} backed by a {@link SpanHandle}. */
final class DelegatingSpan implements Span {

  private final SpanHandle delegate;

  DelegatingSpan(SpanHandle span) {
    delegate = span;
  }

  @Override
  public final <T extends ListenableFuture<?>> T track(T future) {
    return delegate.attach(future);
  }

  @Override
  public final void close() {
    delegate.close();
  }

  @Override
  public final String toString() {
    // Unlike the fixed strings of the other Span types, this text includes the handle's name.
    return "GMM SpanEndSignal: " + delegate.getName();
  }
}
