/*
 * Builds EventBatcher instances for dependency injection. Each get() call pulls every dependency
 * from its provider and constructs a fresh batcher. The HawaiiYawHandler and Context2 providers
 * are wrapped as lazies, so the batcher resolves them on first use. The sampling-config provider
 * is handed over unwrapped and is read again on every send. Instances of this factory come only
 * from the static create method.
 */
package com.google.android.libraries.navigation.internal.batch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ListeningScheduledExecutorService;
import com.google.android.libraries.navigation.internal.dagger.Lazy;
import com.google.android.libraries.navigation.internal.tracing2.TelemetryProto.SamplingConfig;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.DoubleCheck;
import com.google.android.libraries.navigation.internal.lifecycle.ActivityLifecycle;
import com.google.android.libraries.navigation.internal.context.ContextInfo;
import com.google.android.libraries.navigation.internal.metrics.StatsFactory;

import java.util.concurrent.Executor;

public final class EventBatcherFactory implements Factory {
  private final Provider<StatsFactory> factoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ActivityLifecycle> clientProvider;
  /**
   * The executor service from this provider becomes the batcher's scheduler for enqueue and flush
   * work. The Executor from schedulerProvider is only passed on to StatsFactory.create.
   */
  private final Provider<ListeningScheduledExecutorService> executorProvider;
  private final Provider<HawaiiYawHandler> eventsProvider;
  private final Provider<Context2> listenerProvider;
  private final Provider<SamplingConfig> configProvider;
  private final Provider<Executor> schedulerProvider;
  private final Provider<ContextInfo> contextInfoProvider;

  /**
   * Forwards its arguments unchanged to the EventBatcher constructor. That constructor also
   * registers the new batcher with the given ActivityLifecycle, so every created instance gets
   * lifecycle callbacks and flushes on pause.
   */
  private static EventBatcher newBatcher(
      StatsFactory factory,
      Context context,
      ActivityLifecycle client,
      ListeningScheduledExecutorService scheduler,
      Lazy<HawaiiYawHandler> eventsProvider,
      Lazy<Context2> listenerProvider,
      Provider<SamplingConfig> configProvider,
      Executor executor, ContextInfo contextInfo) {
    return new EventBatcher(
        factory,
        context,
        client,
        scheduler,
        eventsProvider,
        listenerProvider,
        configProvider,
        executor, contextInfo);
  }

  private EventBatcherFactory(
      Provider<StatsFactory> factoryProvider,
      Provider<Context> contextProvider,
      Provider<ActivityLifecycle> clientProvider,
      Provider<ListeningScheduledExecutorService> executorProvider,
      Provider<HawaiiYawHandler> eventsProvider,
      Provider<Context2> listenerProvider,
      Provider<SamplingConfig> configProvider,
      Provider<Executor> schedulerProvider,
      Provider<ContextInfo> contextInfoProvider) {
    this.factoryProvider = factoryProvider;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.executorProvider = executorProvider;
    this.eventsProvider = eventsProvider;
    this.listenerProvider = listenerProvider;
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextInfoProvider = contextInfoProvider;
  }

  @Override
  public final Object get() {
    // Nothing here caches the result, so two calls yield two batchers, each registered with the
    // lifecycle.
    return createBatcher();
  }

  private final EventBatcher createBatcher() {
    // DoubleCheck.lazy defers get() on these two providers until the batcher first needs them, for
    // example when it reads the batch size as the first event is added. After that it reuses the
    // same value.
    return newBatcher(
        factoryProvider.get(),
        contextProvider.get(),
        clientProvider.get(),
        executorProvider.get(),
        DoubleCheck.lazy(eventsProvider),
        DoubleCheck.lazy(listenerProvider),
        configProvider,
        schedulerProvider.get(), contextInfoProvider.get());
  }

  /**
   * Static entry point that only stores the providers; none of them is queried until get() is
   * called.
   */
  public static EventBatcherFactory create(
      Provider<StatsFactory> factoryProvider,
      Provider<Context> contextProvider,
      Provider<ActivityLifecycle> clientProvider,
      Provider<ListeningScheduledExecutorService> executorProvider,
      Provider<HawaiiYawHandler> eventsProvider,
      Provider<Context2> listenerProvider,
      Provider<SamplingConfig> configProvider,
      Provider<Executor> schedulerProvider,
      Provider<ContextInfo> contextInfoProvider) {
    return new EventBatcherFactory(factoryProvider, contextProvider, clientProvider,
        executorProvider, eventsProvider, listenerProvider, configProvider, schedulerProvider,
        contextInfoProvider);
  }
}
