/*
 * Builds CronetTransportProvider objects from twelve InstanceSource inputs, one for each
 * constructor argument of the provider. The constructor is private, so create is the public way to
 * obtain the factory, and it only stores the sources. Each get() call produces a new
 * CronetTransportProvider. Eight sources are called right away, while cronetEngine,
 * sessionOptions, clock and scheduler are wrapped with Providers.from, so the provider receives a
 * Provider rather than a resolved value. newProvider sits between get() and the provider's
 * package-private constructor.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.source.InstanceSource;
import com.google.android.libraries.navigation.internal.requests.ClockSource;
import com.google.android.libraries.navigation.internal.requests.RequestConfig;
import com.google.android.libraries.navigation.internal.requests.SessionOptions;
import com.google.android.libraries.navigation.internal.environment.Dependency;
import com.google.android.libraries.navigation.internal.recording.Finishable;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

/** Creates {@link CronetTransportProvider} instances. */
public final class CronetTransportProviderFactory implements Factory {
  private final InstanceSource<Dependency> environmentProvider;
  private final InstanceSource<RequestConfig> requestConfigProvider;
  /**
   * Not called in get(); it reaches the provider wrapped by Providers.from.
   */
  private final InstanceSource<CronetEngine> cronetEngineProvider;
  private final InstanceSource<SessionOptions> sessionOptionsProvider;
  /**
   * Also wrapped rather than resolved. The provider later calls get() on the wrapper once per
   * createTransport call.
   */
  private final InstanceSource<ClockSource> clockProvider;
  private final InstanceSource<Clock> eventSinkProvider;
  private final InstanceSource<MetricsRecorder> loggerProvider;
  private final InstanceSource<Finishable> metricsProvider;
  private final InstanceSource<NavigationDisplayOptions> schedulerProvider;
  private final InstanceSource<Executor> executorProvider;
  /**
   * Yields an Optional<String>. The provider's constructor turns an empty one into a null user
   * agent, which every transport then receives.
   */
  private final InstanceSource<Optional<String>> userAgentProvider;
  /**
   * Its Optional is handed on to the provider and then to every transport without being unwrapped.
   */
  private final InstanceSource<Optional<Object>> headersProvider;

  /**
   * Private, so instances come only from create.
   */
  private CronetTransportProviderFactory(
      InstanceSource<Dependency> environmentProvider,
      InstanceSource<RequestConfig> requestConfigProvider,
      InstanceSource<CronetEngine> cronetEngineProvider,
      InstanceSource<SessionOptions> sessionOptionsProvider,
      InstanceSource<ClockSource> clockProvider,
      InstanceSource<Clock> eventSinkProvider,
      InstanceSource<MetricsRecorder> loggerProvider,
      InstanceSource<Finishable> metricsProvider,
      InstanceSource<NavigationDisplayOptions> schedulerProvider,
      InstanceSource<Executor> executorProvider,
      InstanceSource<Optional<String>> userAgentProvider,
      InstanceSource<Optional<Object>> headersProvider) {
    this.environmentProvider = environmentProvider;
    this.requestConfigProvider = requestConfigProvider;
    this.cronetEngineProvider = cronetEngineProvider;
    this.sessionOptionsProvider = sessionOptionsProvider;
    this.clockProvider = clockProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.loggerProvider = loggerProvider;
    this.metricsProvider = metricsProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.userAgentProvider = userAgentProvider;
    this.headersProvider = headersProvider;
  }

  /**
   * Takes exactly the provider's parameter list and forwards it unchanged, in the same order, to
   * the package-private CronetTransportProvider constructor, which this class can reach because
   * both share a package.
   */
  private static CronetTransportProvider newProvider(
      Dependency environment,
      RequestConfig requestConfig,
      Provider<CronetEngine> cronetEngine,
      Provider<SessionOptions> sessionOptions,
      Provider<ClockSource> clock,
      Clock eventSink,
      MetricsRecorder logger,
      Finishable metrics,
      Provider<NavigationDisplayOptions> scheduler,
      Executor executor,
      Optional<String> userAgent,
      Optional<Object> headers) {
    return new CronetTransportProvider(
        environment,
        requestConfig,
        cronetEngine,
        sessionOptions,
        clock,
        eventSink,
        logger,
        metrics,
        scheduler,
        executor,
        userAgent,
        headers);
  }

  /**
   * Stores the twelve sources without calling any of them, so no dependency is resolved until
   * get() runs.
   */
  public static CronetTransportProviderFactory create(
      InstanceSource<Dependency> environmentProvider,
      InstanceSource<RequestConfig> requestConfigProvider,
      InstanceSource<CronetEngine> cronetEngineProvider,
      InstanceSource<SessionOptions> sessionOptionsProvider,
      InstanceSource<ClockSource> clockProvider,
      InstanceSource<Clock> eventSinkProvider,
      InstanceSource<MetricsRecorder> loggerProvider,
      InstanceSource<Finishable> metricsProvider,
      InstanceSource<NavigationDisplayOptions> schedulerProvider,
      InstanceSource<Executor> executorProvider,
      InstanceSource<Optional<String>> userAgentProvider,
      InstanceSource<Optional<Object>> headersProvider) {
    return new CronetTransportProviderFactory(
        environmentProvider,
        requestConfigProvider,
        cronetEngineProvider,
        sessionOptionsProvider,
        clockProvider,
        eventSinkProvider,
        loggerProvider,
        metricsProvider,
        schedulerProvider,
        executorProvider,
        userAgentProvider,
        headersProvider);
  }

  /**
   * Declared to return Object, so a caller that needs the concrete CronetTransportProvider must
   * cast.
   */
  @Override
  public final Object get() {
    // Every call builds a new provider and calls get() again on the eight directly resolved
    // sources, so their values are captured at that moment; the four wrapped sources are not
    // called here.
    return newProvider(
        environmentProvider.get(),
        requestConfigProvider.get(),
        Providers.from(cronetEngineProvider),
        Providers.from(sessionOptionsProvider),
        Providers.from(clockProvider),
        eventSinkProvider.get(),
        loggerProvider.get(),
        metricsProvider.get(),
        Providers.from(schedulerProvider),
        executorProvider.get(),
        userAgentProvider.get(),
        headersProvider.get());
  }
}
