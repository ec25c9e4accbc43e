package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

/** Instance of {@link Span} that ignores all method calls. */
final class NoOpSpan implements Span {
  /**
   * Returns the same future; nothing is attached.
   */
  @Override
  public final <T extends ListenableFuture<?>> T track(T future) {
    return future;
  }

  /**
   * Nothing to end, so closing twice or not at all is harmless.
   */
  @Override
  public final void close() {}

  @Override
  public final String toString() {
    return "NO_OP";
  }
}
