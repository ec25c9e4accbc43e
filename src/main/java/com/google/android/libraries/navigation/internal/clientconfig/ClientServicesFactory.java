/*
 * Factory that builds a new ClientServices on every get call from six injected providers. Its
 * constructor is private, so instances come only from create, which just stores the providers. get
 * fetches the context, clock and executor at once. It wraps the other three providers with
 * Providers.of into DataProvider handles and hands everything to newInstance.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aig.DataProvider;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers;
import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.clientparams.RequestProvider;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.ob.Clock;

import java.util.concurrent.Executor;

public final class ClientServicesFactory implements Factory {
  /**
   * Each provider is read again on every get call, and nothing is cached between calls.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Clock> configProvider;
  private final Provider<RequestProvider> serviceProvider;
  private final Provider<DeviceInfoProvider> dataProvider;
  private final Provider<MetricsRecorder> metricsProvider;
  private final Provider<Executor> executorProvider;

  private ClientServicesFactory(
      Provider<Context> contextProvider,
      Provider<Clock> configProvider,
      Provider<RequestProvider> serviceProvider,
      Provider<DeviceInfoProvider> dataProvider,
      Provider<MetricsRecorder> metricsProvider,
      Provider<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
    this.dataProvider = dataProvider;
    this.metricsProvider = metricsProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Arguments go to ClientServices by position, so this order must match its constructor: context,
   * clock, request, device info, metrics, executor.
   */
  private static ClientServices newInstance(
          Context context,
          Clock unusedConfig,
          DataProvider<RequestProvider> requestFactory,
          DataProvider<DeviceInfoProvider> dataProvider,
          DataProvider<MetricsRecorder> unusedPerformanceMonitors,
          Executor executor) {
    return new ClientServices(context, unusedConfig, requestFactory, dataProvider, unusedPerformanceMonitors, executor);
  }

  public static ClientServicesFactory create(
      Provider<Context> contextProvider,
      Provider<Clock> configProvider,
      Provider<RequestProvider> serviceProvider,
      Provider<DeviceInfoProvider> dataProvider,
      Provider<MetricsRecorder> metricsProvider,
      Provider<Executor> executorProvider) {
    return new ClientServicesFactory(contextProvider, configProvider, serviceProvider, dataProvider, metricsProvider, executorProvider);
  }

  @Override
  public final Object get() {
    // The request, device info and metrics providers go in as Providers.of wrappers instead of
    // fetched values, which matches the DataProvider parameters of newInstance.
    return newInstance(
        contextProvider.get(),
        configProvider.get(),
        Providers.of(serviceProvider),
        Providers.of(dataProvider),
        Providers.of(metricsProvider),
        executorProvider.get());
  }
}
