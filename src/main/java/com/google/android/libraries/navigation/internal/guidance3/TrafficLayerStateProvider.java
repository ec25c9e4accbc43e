/*
 * Injection factory that builds a new TrafficLayerState on every get. Its five providers, for the
 * event bus, cache gate, client settings, navigation state and clock, are each resolved at get
 * time and passed to the constructor in that order. The navigation state is read right away,
 * because the constructor builds its severity map and filters from it. Instances come only from
 * the static create, since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class TrafficLayerStateProvider implements Factory {
    private final Provider2<EventBus2> sessionProvider;
    private final Provider2<CacheGate> settingsProvider;
    private final Provider2<ClientSettings> historyProvider;
    private final Provider2<NavState> trafficDataProvider;
    private final Provider2<Clock> listenerProvider;

    private TrafficLayerStateProvider(Provider2<EventBus2> sessionProvider, Provider2<CacheGate> settingsProvider, Provider2<ClientSettings> historyProvider, Provider2<NavState> trafficDataProvider, Provider2<Clock> listenerProvider) {
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.historyProvider = historyProvider;
        this.trafficDataProvider = trafficDataProvider;
        this.listenerProvider = listenerProvider;
    }

    private TrafficLayerState buildInstance() {
        // Provider order must match the constructor's parameters. The constructor stores them as
        // session, settings, historyTracker, trafficData and listener, so swapping two providers
        // of different types will not compile, but the order still has to be kept.
        return newInstance(this.sessionProvider.get(), this.settingsProvider.get(), this.historyProvider.get(), this.trafficDataProvider.get(), this.listenerProvider.get());
    }

    private static TrafficLayerState newInstance(EventBus2 session, CacheGate settings, ClientSettings historyTracker, NavState layer, Clock clock) {
        return new TrafficLayerState(session, settings, historyTracker, layer, clock);
    }

    public static TrafficLayerStateProvider create(Provider2<EventBus2> sessionProvider, Provider2<CacheGate> settingsProvider, Provider2<ClientSettings> historyProvider, Provider2<NavState> trafficDataProvider, Provider2<Clock> listenerProvider) {
        return new TrafficLayerStateProvider(sessionProvider, settingsProvider, historyProvider, trafficDataProvider, listenerProvider);
    }

    @Override
    public final Object get() {
        // Each call yields a distinct state with its own filters and empty ID sets.
        return buildInstance();
    }
}
