/*
 * Injection factory that builds a ClientParametersUpdater through
 * ParametersModule.provideClientParametersUpdater. On each get, the SearchRouteCallback, Context,
 * ScheduledExecutor, Clock and EventParamsFactory are fetched immediately. The metrics, provider
 * config, directions feature and timing event providers are wrapped as DataProviders for lazy
 * lookup. The module's result must not be null.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.Providers;
import com.google.android.libraries.navigation.internal.factories.Providers2;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.timing.TimingRecord;

public final class ParametersLoaderFactory implements Factory {
    /**
     * Supplies the SearchRouteCallback built by ParametersCacheFactory's provide method.
     */
    private final Provider2<SearchRouteCallback> searchRouteCallbackProvider;
    private final Provider2<Context> contextProvider;
    private final Provider2<ScheduledExecutor> executorProvider;
    private final Provider2<Clock> clockProvider;
    private final Provider2<MetricsRecorder> metricsProvider;
    private final Provider2<ProviderConfig> providerConfigProvider;
    private final Provider2<EventParamsFactory> parametersProvider;
    private final Provider2<DirectionsFeature> directionsProvider;
    /**
     * Supplies the CallbackEvent of TimingRecord that is passed through as the final, lazily
     * resolved argument.
     */
    private final Provider2<CallbackEvent<TimingRecord>> timingProvider;

    /**
     * Private; create is the entry point.
     */
    private ParametersLoaderFactory(Provider2<SearchRouteCallback> searchRouteCallback, Provider2<Context> context,
            Provider2<ScheduledExecutor> executor, Provider2<Clock> clock, Provider2<MetricsRecorder> metrics,
            Provider2<ProviderConfig> providerConfig, Provider2<EventParamsFactory> parameters,
            Provider2<DirectionsFeature> directions, Provider2<CallbackEvent<TimingRecord>> timing) {
        this.searchRouteCallbackProvider = searchRouteCallback;
        this.contextProvider = context;
        this.executorProvider = executor;
        this.clockProvider = clock;
        this.metricsProvider = metrics;
        this.providerConfigProvider = providerConfig;
        this.parametersProvider = parameters;
        this.directionsProvider = directions;
        this.timingProvider = timing;
    }

    public static ParametersLoaderFactory create(Provider2<SearchRouteCallback> searchRouteCallback,
            Provider2<Context> context, Provider2<ScheduledExecutor> executor, Provider2<Clock> clock,
            Provider2<MetricsRecorder> metrics, Provider2<ProviderConfig> providerConfig,
            Provider2<EventParamsFactory> parameters, Provider2<DirectionsFeature> directions,
            Provider2<CallbackEvent<TimingRecord>> timing) {
        return new ParametersLoaderFactory(searchRouteCallback, context, executor, clock, metrics, providerConfig,
                parameters, directions, timing);
    }

    /**
     * The callback arrives typed as Object and is cast to SearchRouteCallback here; a value of any
     * other type fails with ClassCastException.
     */
    private static ClientParametersUpdater provide(Object searchRouteCallback, Context context,
            ScheduledExecutor executor, Clock clock, DataProvider<MetricsRecorder> metricsRecorder,
            DataProvider<ProviderConfig> providerConfig, EventParamsFactory eventParamsFactory,
            DataProvider<DirectionsFeature> directionsFeature,
            DataProvider<CallbackEvent<TimingRecord>> timing) {
        return Providers2.checkNotNull(ParametersModule.provideClientParametersUpdater(
                (SearchRouteCallback) searchRouteCallback, context, executor, clock, metricsRecorder, providerConfig,
                eventParamsFactory, directionsFeature, timing));
    }

    @Override
    public final Object get() {
        return getValue();
    }

    /**
     * Argument order must line up with provide: the five eager values first (interleaved as
     * shown), then the wrapped providers.
     */
    private final ClientParametersUpdater getValue() {
        return provide(this.searchRouteCallbackProvider.get(), this.contextProvider.get(),
                this.executorProvider.get(), this.clockProvider.get(), Providers.wrap(this.metricsProvider),
                Providers.wrap(this.providerConfigProvider), this.parametersProvider.get(),
                Providers.wrap(this.directionsProvider),
                Providers.wrap(this.timingProvider));
    }
}
