package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.tracecontext.Closeable2;

/** A trace span that is ended on close and can be attached to futures. */
public interface Span extends Closeable2 {
  /**
   * Attaches this span to {@code future} and returns it.
   */
  <T extends ListenableFuture<?>> T track(T future);
}
