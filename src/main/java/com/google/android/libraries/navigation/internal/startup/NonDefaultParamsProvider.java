/*
 * Reports whether client parameters have left their default state, as the
 * "NonDefaultClientParametersReady" result with "true" or "false". Readiness comes from two
 * sources: ParamsChangedEvents on the bus, which count as ready when not pending, and TripInfo
 * changes from the Subscribable, which count as ready when Codes.isTwoOrFour accepts the count.
 * The first get() subscribes to both. The first ready signal sets the flag, completes the single
 * pending future and detaches from both sources.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.navstate2.Codes;
import com.google.android.libraries.navigation.internal.navstate2.Observer2;
import com.google.android.libraries.navigation.internal.navstate2.ParamsChangedEvent;
import com.google.android.libraries.navigation.internal.navstate2.Subscribable;
import com.google.android.libraries.navigation.internal.navstate2.TripInfo;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.futures.FutureUtils;
import com.google.android.libraries.navigation.internal.futures.ListenableFuture;
import com.google.android.libraries.navigation.internal.futures.ResultCallback;
import com.google.android.libraries.navigation.internal.futures.SettableFuture;
import com.google.android.libraries.navigation.internal.params.Result2;
import com.google.android.libraries.navigation.internal.params.ResultSupplier;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provider for the "NonDefaultClientParametersReady" parameter, which becomes true once the
 * client parameters are reported ready.
 */
public final class NonDefaultParamsProvider
    implements Observer2<TripInfo>, ResultSupplier<String> {

  /**
   * started guards subscribing and registered guards detaching. Each flips only once, so repeated
   * ready signals never unregister twice.
   */
  private final AtomicBoolean started = new AtomicBoolean(false);
  private final AtomicBoolean registered = new AtomicBoolean(false);
  private final EventBus2 bus;
  private final Subscribable<TripInfo> paramsSource;
  private final Executor executor;
  private final SettableFuture<Result2<String>> pendingCallback;

  /**
   * This only ever changes from false to true, in markReady, and it is volatile so get() on any
   * thread sees the change.
   */
  private volatile boolean ready = false;

  public NonDefaultParamsProvider(
      EventBus2 bus,
      Subscribable<TripInfo> paramsSource,
      Executor executor) {
    this.bus = bus;
    this.paramsSource = paramsSource;
    this.executor = executor;
    this.pendingCallback = new SettableFuture<>();
  }

  private Result2<String> buildResult() {
    // Subscription happens here, so the first query rather than construction attaches the provider
    // to both sources.
    startOnce();
    return Result2.of("NonDefaultClientParametersReady",
            Boolean.toString(ready));
  }

  private void startOnce() {
    if (!started.getAndSet(true)) {
      NonDefaultParamsSubscriber.register(bus, this);
      paramsSource.addListener(this, executor);
    }
  }

  private void notifyReady() {
    Result2<String> result = buildResult();
    ResultCallback<? super Result2<String>> cb;
    synchronized (this) {
      cb = pendingCallback;
    }
    if (cb != null) {
      cb.set(result);
    }
  }

  /**
   * Returns a completed future if the client parameters are ready, otherwise a future that is
   * resolved once they become ready. {@link Result2#value()} holds the readiness as a boolean
   * string.
   */
  @Override
  public ListenableFuture<Result2<String>> get() {
    Result2<String> result = buildResult();
    // If not yet ready, every caller shares a view of the same pendingCallback, which notifyReady
    // later completes with "true".
    if (Boolean.parseBoolean(result.value())) {
      return FutureUtils.immediateFuture(result);
    }
    synchronized (this) {
      return FutureUtils.nonCancellationPropagating(pendingCallback);
    }
  }

  public void onParamsChanged(ParamsChangedEvent paramsChangedEvent) {
    markReady(!paramsChangedEvent.pending);
  }

  @Override
  public void onChanged(Subscribable<TripInfo> tripInfo) {
    Optional<TripInfo> optionalData = tripInfo.getValue();
    if (!optionalData.isPresent()) {
      return;
    }
    // An absent value is skipped rather than treated as not ready.
    markReady(Codes.isTwoOrFour(optionalData.get().getCount()));
  }

  private void markReady(boolean isReady) {
    if (!isReady) {
      return;
    }
    // ready is set before notifyReady, so the result that notifyReady builds and sets already
    // reads "true".
    this.ready = true;
    notifyReady();
    if (!registered.getAndSet(true)) {
      // Readiness does not change back, so further updates are no longer needed.
      bus.unregister(this);
      paramsSource.removeListener(this);
    }
  }
}
