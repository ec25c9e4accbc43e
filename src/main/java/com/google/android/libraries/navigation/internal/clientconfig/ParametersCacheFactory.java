/*
 * Injection factory that builds a SearchRouteCallback through
 * ParametersModule.provideSearchRouteCallback. On each get, the Context, ClientSettings and
 * EventParamsFactory are taken from their providers immediately. The other five providers are
 * wrapped as DataProviders, so their values are resolved only when the callback asks for them. A
 * null result is rejected by Providers2.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clientparams.LocationShiftFixService;
import com.google.android.libraries.navigation.internal.clientparams.RequestProvider;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.Providers;
import com.google.android.libraries.navigation.internal.factories.Providers2;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.session.Session;

public final class ParametersCacheFactory implements Factory {
    private final Provider2<Context> contextProvider;
    private final Provider2<ClientSettings> storeProvider;
    /**
     * Despite its name, this field supplies the RequestProvider passed as the third argument to
     * provide.
     */
    private final Provider2<RequestProvider> clockProvider;
    private final Provider2<MetricsRecorder> eventsProvider;
    private final Provider2<ParametersCallback> callbackProvider;
    private final Provider2<Optional<Session>> sessionProvider;
    /**
     * Supplies the LocationShiftFixService, the seventh argument to provide.
     */
    private final Provider2<LocationShiftFixService> settingsProvider;
    private final Provider2<EventParamsFactory> parametersProvider;

    /**
     * Private; create is the only way to build the factory.
     */
    private ParametersCacheFactory(Provider2<Context> context, Provider2<ClientSettings> store,
            Provider2<RequestProvider> clock, Provider2<MetricsRecorder> events,
            Provider2<ParametersCallback> callback, Provider2<Optional<Session>> session,
            Provider2<LocationShiftFixService> settings, Provider2<EventParamsFactory> parameters) {
        this.contextProvider = context;
        this.storeProvider = store;
        this.clockProvider = clock;
        this.eventsProvider = events;
        this.callbackProvider = callback;
        this.sessionProvider = session;
        this.settingsProvider = settings;
        this.parametersProvider = parameters;
    }

    /**
     * The parameter order here must match ParametersModule.provideSearchRouteCallback, since all
     * arguments are passed straight through.
     */
    private static SearchRouteCallback provide(Context context, ClientSettings clientSettings,
            DataProvider<RequestProvider> requestProvider,
            DataProvider<MetricsRecorder> metricsRecorder,
            DataProvider<ParametersCallback> parametersCallback,
            DataProvider<Optional<Session>> session,
            DataProvider<LocationShiftFixService> locationShiftFixService,
            EventParamsFactory eventParamsFactory) {
        return Providers2.checkNotNull(ParametersModule.provideSearchRouteCallback(context, clientSettings,
                requestProvider, metricsRecorder, parametersCallback, session, locationShiftFixService,
                eventParamsFactory));
    }

    public static ParametersCacheFactory create(Provider2<Context> context, Provider2<ClientSettings> store,
            Provider2<RequestProvider> clock, Provider2<MetricsRecorder> events,
            Provider2<ParametersCallback> callback, Provider2<Optional<Session>> session,
            Provider2<LocationShiftFixService> settings, Provider2<EventParamsFactory> parameters) {
        return new ParametersCacheFactory(context, store, clock, events, callback, session, settings, parameters);
    }

    @Override
    public final Object get() {
        return getValue();
    }

    /**
     * Only contextProvider, storeProvider and parametersProvider are called here; the rest are
     * wrapped unresolved.
     */
    private final SearchRouteCallback getValue() {
        return provide(this.contextProvider.get(), this.storeProvider.get(), Providers.wrap(this.clockProvider),
                Providers.wrap(this.eventsProvider),
                Providers.wrap(this.callbackProvider),
                Providers.wrap(this.sessionProvider),
                Providers.wrap(this.settingsProvider), this.parametersProvider.get());
    }
}
