/*
 * Builds a new ForegroundTracker on each get call from ten providers. Most providers are resolved
 * at get time. The config provider is wrapped with Providers.lazy so the tracker receives a
 * DataProvider. The snapshot helper and sampling providers are passed through unresolved, so the
 * tracker calls them itself. create is the only public way to obtain the factory, because the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import android.content.Context;

import com.google.android.libraries.navigation.internal.activitylifecycle.ListenerRegistry;
import com.google.android.libraries.navigation.internal.appstate.Registrar;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.metrics.HelperFactory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto;

import java.util.concurrent.Executor;

public final class ForegroundTrackerFactory implements Factory {
  private final Provider2<HelperFactory> helperProvider;
  private final Provider2<Context> contextProvider;
  private final Provider2<Registrar> registrarProvider;
  private final Provider2<ListenerRegistry> listenerProvider;
  private final Provider2<ScheduledExecutor> dispatcherProvider;
  private final Provider2<SnapshotConfig> configProvider;
  private final Provider2<SnapshotStore> storeProvider;
  private final Provider2<SnapshotHelper> snapshotProvider;
  /**
   * Supplies the sampling config that the tracker hands to its helper factory.
   */
  private final Provider2<TelemetryProto.SamplingConfig> lifecycleProvider;
  private final Provider2<Executor> executorProvider;

  private ForegroundTrackerFactory(
      Provider2<HelperFactory> helperProvider,
      Provider2<Context> contextProvider,
      Provider2<Registrar> registrarProvider,
      Provider2<ListenerRegistry> listenerProvider,
      Provider2<ScheduledExecutor> dispatcherProvider,
      Provider2<SnapshotConfig> configProvider,
      Provider2<SnapshotStore> storeProvider,
      Provider2<SnapshotHelper> snapshotProvider,
      Provider2<TelemetryProto.SamplingConfig> lifecycleProvider,
      Provider2<Executor> executorProvider) {
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.registrarProvider = registrarProvider;
    this.listenerProvider = listenerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.snapshotProvider = snapshotProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * The store arrives typed as Object and is cast to SnapshotStore here, so any other type throws
   * ClassCastException.
   */
  private static ForegroundTracker createTracker(
      HelperFactory helperFactory,
      Context context,
      Registrar registrar,
      ListenerRegistry listener,
      ScheduledExecutor dispatcher,
      DataProvider<SnapshotConfig> config,
      Object store,
      Provider2<SnapshotHelper> snapshot,
      Provider2<TelemetryProto.SamplingConfig> sampling,
      Executor executor) {
    return new ForegroundTracker(
        helperFactory,
        context,
        registrar,
        listener,
        dispatcher,
        config,
        (SnapshotStore) store,
        snapshot,
        sampling,
        executor);
  }

  public static ForegroundTrackerFactory create(
      Provider2<HelperFactory> helperProvider,
      Provider2<Context> contextProvider,
      Provider2<Registrar> registrarProvider,
      Provider2<ListenerRegistry> listenerProvider,
      Provider2<ScheduledExecutor> dispatcherProvider,
      Provider2<SnapshotConfig> configProvider,
      Provider2<SnapshotStore> storeProvider,
      Provider2<SnapshotHelper> snapshotProvider,
      Provider2<TelemetryProto.SamplingConfig> lifecycleProvider,
      Provider2<Executor> executorProvider) {
    return new ForegroundTrackerFactory(
        helperProvider,
        contextProvider,
        registrarProvider,
        listenerProvider,
        dispatcherProvider,
        configProvider,
        storeProvider,
        snapshotProvider,
        lifecycleProvider,
        executorProvider);
  }

  /**
   * No caching happens here: each call constructs a separate tracker with its own started and
   * created flags.
   */
  @Override
  public final Object get() {
    return provideTracker();
  }

  /**
   * Each eager provider is queried once per tracker, in constructor parameter order.
   */
  private final ForegroundTracker provideTracker() {
    return createTracker(
        helperProvider.get(),
        contextProvider.get(),
        registrarProvider.get(),
        listenerProvider.get(),
        dispatcherProvider.get(),
        Providers.lazy(configProvider),
        storeProvider.get(),
        snapshotProvider,
        lifecycleProvider,
        executorProvider.get());
  }
}
