/*
 * Builds a SearchRouteCallback from nine providers. create only stores the providers. Each get
 * call then pulls one value from each provider and passes them to the SearchRouteCallback
 * constructor, so every call yields a new callback. The clock is handled differently: its provider
 * is not resolved in get but converted with Providers.toDataProvider. SearchRouteCallback then
 * calls get on that DataProvider at each route request, so it sees the Clock current at request
 * time.
 */
package com.google.android.libraries.navigation.internal.tz;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.aig.DataProvider;
import com.google.android.libraries.navigation.internal.bp.NavigationSession;
import com.google.android.libraries.navigation.internal.eh.Clock;
import com.google.android.libraries.navigation.internal.hl.EventBus2;
import com.google.android.libraries.navigation.internal.route2.RouteFetcher;
import com.google.android.libraries.navigation.internal.tracking2.EventParamsFactory;

import java.util.concurrent.Executor;

public final class StatusBarComponent implements Factory {
    private final Provider2<EventBus2> eventBusProvider;
    /**
     * Kept unresolved so the Clock is looked up per route request rather than once when the
     * callback is built.
     */
    private final Provider2<Clock> clockProvider;
    private final Provider2<CacheGate> cacheGateProvider;
    private final Provider2<NavigationSession> navigationSessionProvider;
    private final Provider2<RouteFetcher> routeFetcherProvider;
    private final Provider2<HistoryTokenTracker> historyTokenTrackerProvider;
    private final Provider2<EventParamsFactory> eventParamsFactoryProvider;
    private final Provider2<Executor> executorProvider;
    private final Provider2<ReportStore> reportStoreProvider;

    private StatusBarComponent(Provider2<EventBus2> eventBusProvider, Provider2<Clock> clockProvider, Provider2<CacheGate> cacheGateProvider, Provider2<NavigationSession> navigationSessionProvider, Provider2<RouteFetcher> routeFetcherProvider, Provider2<HistoryTokenTracker> historyTokenTrackerProvider, Provider2<EventParamsFactory> eventParamsFactoryProvider, Provider2<Executor> executorProvider, Provider2<ReportStore> reportStoreProvider) {
        this.eventBusProvider = eventBusProvider;
        this.clockProvider = clockProvider;
        this.cacheGateProvider = cacheGateProvider;
        this.navigationSessionProvider = navigationSessionProvider;
        this.routeFetcherProvider = routeFetcherProvider;
        this.historyTokenTrackerProvider = historyTokenTrackerProvider;
        this.eventParamsFactoryProvider = eventParamsFactoryProvider;
        this.executorProvider = executorProvider;
        this.reportStoreProvider = reportStoreProvider;
    }

    /**
     * The parameter order follows SearchRouteCallback's constructor, where the clock comes second
     * and arrives as a DataProvider rather than as a Clock.
     */
    private static SearchRouteCallback newInstance(EventBus2 eventBus, DataProvider<Clock> clockProvider, CacheGate cacheGate, NavigationSession navigationSession, RouteFetcher routeFetcher, HistoryTokenTracker historyTokenTracker, EventParamsFactory eventParamsFactory, Executor executor, ReportStore reportStore) {
        return new SearchRouteCallback(eventBus, clockProvider, cacheGate, navigationSession, routeFetcher, historyTokenTracker, eventParamsFactory, executor, reportStore);
    }

    /**
     * No argument is checked here; a null provider shows up only when get calls it, as a
     * NullPointerException.
     */
    public static StatusBarComponent create(Provider2<EventBus2> eventBusProvider, Provider2<Clock> clockProvider, Provider2<CacheGate> cacheGateProvider, Provider2<NavigationSession> navigationSessionProvider, Provider2<RouteFetcher> routeFetcherProvider, Provider2<HistoryTokenTracker> historyTokenTrackerProvider, Provider2<EventParamsFactory> eventParamsFactoryProvider, Provider2<Executor> executorProvider, Provider2<ReportStore> reportStoreProvider) {
        return new StatusBarComponent(eventBusProvider, clockProvider, cacheGateProvider, navigationSessionProvider, routeFetcherProvider, historyTokenTrackerProvider, eventParamsFactoryProvider, executorProvider, reportStoreProvider);
    }

    @Override
    public final Object get() {
        // The nine arguments all have distinct types, so a misordered argument fails to compile;
        // the result is typed Object, so callers cast it to SearchRouteCallback.
        return newInstance(this.eventBusProvider.get(), Providers.toDataProvider(this.clockProvider), this.cacheGateProvider.get(), this.navigationSessionProvider.get(), this.routeFetcherProvider.get(), this.historyTokenTrackerProvider.get(), this.eventParamsFactoryProvider.get(), this.executorProvider.get(), this.reportStoreProvider.get());
    }
}
