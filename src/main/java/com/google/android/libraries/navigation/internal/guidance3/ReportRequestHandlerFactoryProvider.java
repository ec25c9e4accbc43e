/*
 * Injection factory whose get returns a new ReportRequestHandlerFactory each time. Its three
 * providers are passed on unresolved, so the bus, requester and traffic source are fetched only
 * when a handler is created, not when the factory is built. The static create is the only way to
 * obtain one, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.requester.IncidentRequester;
import com.google.android.libraries.navigation.internal.traffic.TrafficSource;

public final class ReportRequestHandlerFactoryProvider implements Factory {
    private final Provider2<EventBus2> sessionProvider;
    private final Provider2<IncidentRequester> configProvider;
    private final Provider2<TrafficSource> trafficProvider;

    private ReportRequestHandlerFactoryProvider(Provider2<EventBus2> sessionProvider, Provider2<IncidentRequester> configProvider, Provider2<TrafficSource> trafficProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.trafficProvider = trafficProvider;
    }

    private ReportRequestHandlerFactory buildFactory() {
        // No provider is queried here; the factory's constructor only null-checks the providers
        // themselves, throwing if any is null.
        return newFactory(this.sessionProvider, this.configProvider, this.trafficProvider);
    }

    private static ReportRequestHandlerFactory newFactory(Provider2<EventBus2> sessionProvider, Provider2<IncidentRequester> configProvider, Provider2<TrafficSource> trafficProvider) {
        return new ReportRequestHandlerFactory(sessionProvider, configProvider, trafficProvider);
    }

    public static ReportRequestHandlerFactoryProvider create(Provider2<EventBus2> sessionProvider, Provider2<IncidentRequester> configProvider, Provider2<TrafficSource> trafficProvider) {
        return new ReportRequestHandlerFactoryProvider(sessionProvider, configProvider, trafficProvider);
    }

    @Override
    public final Object get() {
        // Each call yields a distinct factory sharing the same providers.
        return buildFactory();
    }
}
