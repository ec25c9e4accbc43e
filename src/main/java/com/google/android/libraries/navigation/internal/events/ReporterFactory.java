/*
 * Injection factory that builds a new UserEventReporter from twenty-five dependency providers.
 * create only stores the providers; each get() then turns them into constructor arguments in one
 * of three ways. Most are resolved right away with get(), seven are wrapped by Providers.lazy into
 * DataProvider handles, and three are passed on as the Provider2 objects themselves. newReporter
 * hands the arguments to the UserEventReporter constructor in the same order. The factory keeps no
 * reporter between calls.
 */
package com.google.android.libraries.navigation.internal.events;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages6.ChargeSettings;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.clientconfig.ClientConfiguration;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.routing.RouteConfig;
import com.google.android.libraries.navigation.internal.location.ConfigurationReader;
import com.google.android.libraries.navigation.internal.experiments.ExperimentFlags;
import com.google.android.libraries.navigation.internal.session.SessionStore;
import com.google.android.libraries.navigation.internal.device.DeviceIdProvider;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.location.LocationLogger;
import com.google.android.libraries.navigation.internal.dispatch.Dispatcher;
import com.google.android.libraries.navigation.internal.subscription.Subscription;
import com.google.android.libraries.navigation.internal.mapstyle.SettingsOuterClass;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public final class ReporterFactory implements Factory {
    /**
     * Every field holds a provider that has not been resolved; building the factory never calls
     * any provider.
     */
    private final Provider2<ClientConfiguration> clientConfigs;
    private final Provider2<Context> context;
    private final Provider2<Clock> eventClock;
    private final Provider2<EventBus2> eventBus;
    /**
     * Passed to the reporter as a provider, not resolved, so reading the LoggingConfig is left to
     * the reporter.
     */
    private final Provider2<LoggingConfig> accessibilityStateProvider;
    /**
     * This provider, the next three, and the handler, dispatcher and serviceFactory providers
     * reach the reporter only through Providers.lazy wrappers.
     */
    private final Provider2<ClientSettings> clientEventSink;
    private final Provider2<DirectionsFeature> eventStore;
    private final Provider2<ProviderConfig> clearcutLogger;
    private final Provider2<MetricsSession> metricsRecorder;
    /**
     * Resolved in get(), like the context, clock, bus and both executors.
     */
    private final Provider2<ScheduledExecutor> permissionChecker;
    private final Provider2<Optional<Subscription>> accountSubscriptions;
    private final Provider2<RouteConfig> sessionManager;
    private final Provider2<ConfigurationReader> configurationReader;
    /**
     * Passed on unresolved, in the same way as the LoggingConfig provider.
     */
    private final Provider2<ChargeSettings> traceLogger;
    private final Provider2<ExperimentFlags> apiClient;
    private final Provider2<SessionStore> lifecycleObserver;
    /**
     * Passed on unresolved; it is the third provider that the reporter receives as a Provider2.
     */
    private final Provider2<SettingsOuterClass.ToggleSettings> accessibilityState;
    private final Provider2<DeviceIdProvider> deviceIdProvider;
    private final Provider2<ViewBinderProvider> handler;
    private final Provider2<LocationLogger> timeSource;
    /**
     * The two executors are resolved separately and passed in the order background, then UI;
     * swapping them would still compile because both are Executor.
     */
    private final Provider2<Executor> backgroundExecutor;
    private final Provider2<Executor> uiExecutor;
    /**
     * The Dispatcher and CacheSettings providers are the last two that are wrapped lazily, just
     * before the Optional listener set.
     */
    private final Provider2<Dispatcher> dispatcher;
    private final Provider2<CacheSettings> serviceFactory;
    /**
     * Resolved in get(), like accountSubscriptions, and both reach the reporter as Optional
     * values.
     */
    private final Provider2<Optional<Object>> listenerSet;

    /**
     * Only stores references. The parameter order starts with context, unlike the field order, and
     * matches create and newReporter.
     */
    private ReporterFactory(Provider2<Context> context, Provider2<ClientConfiguration> clientConfigs, Provider2<Clock> eventClock, Provider2<EventBus2> eventBus, Provider2<LoggingConfig> accessibilityStateProvider, Provider2<ClientSettings> clientEventSink, Provider2<DirectionsFeature> eventStore, Provider2<ProviderConfig> clearcutLogger, Provider2<MetricsSession> metricsRecorder, Provider2<ScheduledExecutor> permissionChecker, Provider2<Optional<Subscription>> accountSubscriptions, Provider2<RouteConfig> sessionManager, Provider2<ConfigurationReader> configurationReader, Provider2<ChargeSettings> traceLogger, Provider2<ExperimentFlags> apiClient, Provider2<SessionStore> lifecycleObserver, Provider2<SettingsOuterClass.ToggleSettings> accessibilityState, Provider2<DeviceIdProvider> deviceIdProvider, Provider2<ViewBinderProvider> handler, Provider2<LocationLogger> timeSource, Provider2<Executor> backgroundExecutor, Provider2<Executor> uiExecutor, Provider2<Dispatcher> dispatcher, Provider2<CacheSettings> serviceFactory, Provider2<Optional<Object>> listenerSet) {
        this.context = context;
        this.clientConfigs = clientConfigs;
        this.eventClock = eventClock;
        this.eventBus = eventBus;
        this.accessibilityStateProvider = accessibilityStateProvider;
        this.clientEventSink = clientEventSink;
        this.eventStore = eventStore;
        this.clearcutLogger = clearcutLogger;
        this.metricsRecorder = metricsRecorder;
        this.permissionChecker = permissionChecker;
        this.accountSubscriptions = accountSubscriptions;
        this.sessionManager = sessionManager;
        this.configurationReader = configurationReader;
        this.traceLogger = traceLogger;
        this.apiClient = apiClient;
        this.lifecycleObserver = lifecycleObserver;
        this.accessibilityState = accessibilityState;
        this.deviceIdProvider = deviceIdProvider;
        this.handler = handler;
        this.timeSource = timeSource;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.dispatcher = dispatcher;
        this.serviceFactory = serviceFactory;
        this.listenerSet = listenerSet;
    }

    /**
     * Pure pass-through: the argument order must match the UserEventReporter constructor exactly.
     * Several parameters share a type (two Executors, several DataProviders and Provider2s), so
     * swapping two of them would still compile.
     */
    private static UserEventReporter newReporter(Context context, ClientConfiguration clientConfigs, Clock eventClock, EventBus2 eventBus, Provider2<LoggingConfig> accessibilityStateProvider, DataProvider<ClientSettings> clientEventSink, DataProvider<DirectionsFeature> eventStore, DataProvider<ProviderConfig> clearcutLogger, DataProvider<MetricsSession> metricsRecorder, ScheduledExecutor permissionChecker, Optional<Subscription> accountSubscriptions, RouteConfig sessionManager, ConfigurationReader configurationReader, Provider2<ChargeSettings> traceLogger, ExperimentFlags apiClient, SessionStore lifecycleObserver, Provider2<SettingsOuterClass.ToggleSettings> accessibilityState, DeviceIdProvider deviceIdProvider, DataProvider<ViewBinderProvider> handler, LocationLogger timeSource, Executor backgroundExecutor, Executor uiExecutor, DataProvider<Dispatcher> dispatcher, DataProvider<CacheSettings> serviceFactory, Optional<Object> listenerSet) {
        return new UserEventReporter(context, clientConfigs, eventClock, eventBus, accessibilityStateProvider, clientEventSink, eventStore, clearcutLogger, metricsRecorder, permissionChecker, accountSubscriptions, sessionManager, configurationReader, traceLogger, apiClient, lifecycleObserver, accessibilityState, deviceIdProvider, handler, timeSource, backgroundExecutor, uiExecutor, dispatcher, serviceFactory, listenerSet);
    }

    /**
     * Public entry point used in place of the private constructor; it does no null checks on the
     * providers.
     */
    public static ReporterFactory create(Provider2<Context> context, Provider2<ClientConfiguration> clientConfigs, Provider2<Clock> eventClock, Provider2<EventBus2> eventBus, Provider2<LoggingConfig> accessibilityStateProvider, Provider2<ClientSettings> clientEventSink, Provider2<DirectionsFeature> eventStore, Provider2<ProviderConfig> clearcutLogger, Provider2<MetricsSession> metricsRecorder, Provider2<ScheduledExecutor> permissionChecker, Provider2<Optional<Subscription>> accountSubscriptions, Provider2<RouteConfig> sessionManager, Provider2<ConfigurationReader> configurationReader, Provider2<ChargeSettings> traceLogger, Provider2<ExperimentFlags> apiClient, Provider2<SessionStore> lifecycleObserver, Provider2<SettingsOuterClass.ToggleSettings> accessibilityState, Provider2<DeviceIdProvider> deviceIdProvider, Provider2<ViewBinderProvider> handler, Provider2<LocationLogger> timeSource, Provider2<Executor> backgroundExecutor, Provider2<Executor> uiExecutor, Provider2<Dispatcher> dispatcher, Provider2<CacheSettings> serviceFactory, Provider2<Optional<Object>> listenerSet) {
        return new ReporterFactory(context, clientConfigs, eventClock, eventBus, accessibilityStateProvider, clientEventSink, eventStore, clearcutLogger, metricsRecorder, permissionChecker, accountSubscriptions, sessionManager, configurationReader, traceLogger, apiClient, lifecycleObserver, accessibilityState, deviceIdProvider, handler, timeSource, backgroundExecutor, uiExecutor, dispatcher, serviceFactory, listenerSet);
    }

    /**
     * Builds a new reporter on each call. Fifteen providers are resolved now, seven are wrapped
     * with Providers.lazy, and three (LoggingConfig, ChargeSettings, ToggleSettings) are passed as
     * providers. How each dependency is passed must match the parameter type that newReporter
     * declares for it.
     */
    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the eager providers are called in this order,
        // and an exception from one stops the later providers from being called.
        return newReporter(this.context.get(), this.clientConfigs.get(), this.eventClock.get(), this.eventBus.get(), this.accessibilityStateProvider, Providers.lazy(this.clientEventSink), Providers.lazy(this.eventStore), Providers.lazy(this.clearcutLogger), Providers.lazy(this.metricsRecorder), this.permissionChecker.get(), this.accountSubscriptions.get(), this.sessionManager.get(), this.configurationReader.get(), this.traceLogger, this.apiClient.get(), this.lifecycleObserver.get(), this.accessibilityState, this.deviceIdProvider.get(), Providers.lazy(this.handler), this.timeSource.get(), this.backgroundExecutor.get(), this.uiExecutor.get(), Providers.lazy(this.dispatcher), Providers.lazy(this.serviceFactory), this.listenerSet.get());
    }
}
