/*
 * Implements TransportProvider by building a new CronetTransport for each createTransport call,
 * handing every one the same dependencies captured at construction. CronetTransportProviderFactory
 * resolves those dependencies and calls the package-private constructor.
 * TransportRouter.selectProvider then returns this provider for any TransportType it does not
 * route elsewhere. All fields are final and set once in the constructor, so every transport made
 * by one instance sees the same configuration.
 */
package com.google.android.libraries.navigation.internal.transport;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.requests.ClockSource;
import com.google.android.libraries.navigation.internal.requests.EventSink;
import com.google.android.libraries.navigation.internal.requests.RequestConfig;
import com.google.android.libraries.navigation.internal.requests.SessionOptions;
import com.google.android.libraries.navigation.internal.environment.Dependency;
import com.google.android.libraries.navigation.internal.requestbuilder.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.recording.Finishable;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.startup.StartupContext;
import com.google.android.libraries.navigation.internal.style.StyleMessage;

import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

/** A {@link TransportProvider} implementation for Cronet transport. */
public final class CronetTransportProvider implements TransportProvider {

  private final Dependency environment;
  private final RequestConfig requestConfig;
  /**
   * Kept as a Provider rather than a resolved CronetEngine, so obtaining the engine is left to
   * each CronetTransport instead of happening when this provider is built.
   */
  private final Provider<CronetEngine> cronetEngine;
  private final Provider<SessionOptions> sessionOptions;
  /**
   * Queried through get() on every createTransport call to seed that transport's EventSink; the
   * value is not cached here.
   */
  private final Provider<ClockSource> clock;
  private final Clock eventSink;
  private final MetricsRecorder logger;
  private final Finishable metrics;
  private final Provider<NavigationDisplayOptions> scheduler;
  private final Executor executor;
  private final String userAgent;
  /**
   * Kept as an Optional and passed through unchanged, unlike the user agent, which the constructor
   * unwraps.
   */
  private final Optional<Object> headers;

  CronetTransportProvider(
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
    this.environment = environment;
    this.requestConfig = requestConfig;
    this.cronetEngine = cronetEngine;
    this.sessionOptions = sessionOptions;
    this.clock = clock;
    this.eventSink = eventSink;
    this.logger = logger;
    this.metrics = metrics;
    this.scheduler = scheduler;
    this.executor = executor;
    // The user agent is unwrapped once here, so every transport this provider creates shares the
    // same string; when the Optional holds no value the user agent is left null.
    this.userAgent = userAgent.isPresent() ? userAgent.get() : null;
    this.headers = headers;
  }

  /**
   * The caller picks S. userOptions is typed StyleMessage, not S, so the compiler does not tie the
   * options to the type of the returned Launcher.
   */
  @Override
  public final <S extends StyleMessage> Launcher<S> createTransport(
      StyleMessage userOptions, StartupContext identity, RequestBuilderImpl session) {
    // Each call returns a distinct transport. Its EventSink is built fresh from the current clock
    // value and the eventSink Clock, and that same Clock is also passed again as a separate
    // argument.
    return new CronetTransport<>(
        userOptions,
        cronetEngine,
        environment,
        requestConfig,
        identity,
        session,
        sessionOptions,
        new EventSink(clock.get(), eventSink),
        eventSink,
        logger,
        metrics,
        scheduler,
        executor,
        userAgent,
        headers);
  }
}
