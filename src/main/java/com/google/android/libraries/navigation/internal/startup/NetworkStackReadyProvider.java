/*
 * Produces the "NetworkStackReady" = "true" result once the primary, secondary and, when present,
 * optional network stacks have finished. The first getReadyFuture() call starts each dependency
 * and attaches one listener to their combined futures; later calls only return a view of the same
 * readyFuture. The view is non-cancellation-propagating, so a caller cannot cancel the shared
 * future through it.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.futures.DirectExecutor;
import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.futures.ListenableFuture;
import com.google.android.libraries.navigation.internal.futures.SettableFuture;
import com.google.android.libraries.navigation.internal.network.Dependency;
import com.google.android.libraries.navigation.internal.params.Result2;
import com.google.android.libraries.navigation.internal.tracedfutures.ContextPropagation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A provider for the "NetworkStackReady" parameter.
 *
 * <p>Implementation wise, it is simply a future that resolves once the network stack
 * initialization futures complete. Their values are not inspected.
 */
public final class NetworkStackReadyProvider {

  private final AtomicBoolean started = new AtomicBoolean(false);
  private final SettableFuture<Result2<String>> readyFuture;

  private final Dependency primaryStack;
  private final Optional<Dependency> optionalStack;
  private final Dependency secondaryStack;

  NetworkStackReadyProvider(
      Dependency primaryStack, Optional<Dependency> optionalStack,
      Dependency secondaryStack) {
    this.primaryStack = primaryStack;
    this.optionalStack = optionalStack;
    this.secondaryStack = secondaryStack;
    this.readyFuture = new SettableFuture<>();
  }

  private void startOnce() {
    // getAndSet lets only the first caller start the stacks, even when several threads call
    // getReadyFuture() at once.
    if (!started.getAndSet(true)) {
      primaryStack.start();
      secondaryStack.start();

      ListenableFuture<?> optionalStackFuture;
      if (optionalStack.isPresent()) {
        optionalStack.get().start();
        optionalStackFuture = FutureUtils.nonCancellationPropagating(optionalStack.get().future);
      } else {
        // With no optional stack, an already-completed future takes its place, so the combined
        // wait still has three inputs.
        optionalStackFuture = FutureUtils.immediateFuture(null);
      }

      // The listener never reads the stacks' results and always sets "true". DirectExecutor runs
      // it on the thread that completes the last input, and ContextPropagation.wrap wraps it
      // before it is handed over.
      FutureUtils.whenAllComplete(
          FutureUtils.nonCancellationPropagating(primaryStack.future), optionalStackFuture,
          FutureUtils.nonCancellationPropagating(secondaryStack.future))
          .addListener(
              ContextPropagation.wrap(
                  () -> readyFuture.set(Result2.of("NetworkStackReady",
                          Boolean.toString(true)))),
              DirectExecutor.INSTANCE);
    }
  }

  /**
   * Returns a future that resolves with a {@link Result2} containing a {@code NetworkStackReady}
   * param when the network stack is ready.
   */
  final ListenableFuture<Result2<String>> getReadyFuture() {
    startOnce();
    return FutureUtils.nonCancellationPropagating(readyFuture);
  }
}
