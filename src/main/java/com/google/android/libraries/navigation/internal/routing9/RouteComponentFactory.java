/*
 * Injection factory that holds nine providers and, on each get call, builds a new
 * RouterFactoryLookup from them. Before handing it on, the VoiceSelector provider is wrapped with
 * ProviderOfLazy, so the lookup receives a Provider of Lazy VoiceSelector rather than a plain
 * provider. Instances come only from the static create method, because the constructor is private.
 * The factory stores the providers and calls get on none of them, leaving value lookup to
 * RouterFactoryLookup.
 */
package com.google.android.libraries.navigation.internal.routing9;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.dagger.Lazy;
import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.ProviderOfLazy;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.voice2.VoiceSelector;
import com.google.android.libraries.navigation.internal.guidance3.ReportStore;
import com.google.android.libraries.navigation.internal.route2.FetchDelegate;
import com.google.android.libraries.navigation.internal.route2.RouteRequestBuilder;

public final class RouteComponentFactory implements Factory {
    private final Provider<Application> application;
    /**
     * locationSource carries the Clock provider and clock carries the RouteRequestBuilder
     * provider; the constructor assigns each parameter to the field of the same name, so keep that
     * pairing when editing.
     */
    private final Provider<Clock> locationSource;
    private final Provider<RoutePlanner> planner;
    private final Provider<ScheduledExecutor> executor;
    private final Provider<EventBus2> requestStore;
    private final Provider<VoiceSelector> resultProvider;
    private final Provider<ReportStore> routeSource;
    private final Provider<FetchDelegate> settings;
    private final Provider<RouteRequestBuilder> clock;

    /**
     * Parameter order differs from field declaration order; each argument is stored in the field
     * of the same name, and this order must match create and RouterFactoryLookup's constructor.
     */
    private RouteComponentFactory(Provider<Application> application, Provider<FetchDelegate> settings, Provider<ReportStore> routeSource, Provider<ScheduledExecutor> executor, Provider<RouteRequestBuilder> clock, Provider<Clock> locationSource, Provider<EventBus2> requestStore, Provider<RoutePlanner> planner, Provider<VoiceSelector> resultProvider) {
        this.application = application;
        this.settings = settings;
        this.routeSource = routeSource;
        this.executor = executor;
        this.clock = clock;
        this.locationSource = locationSource;
        this.requestStore = requestStore;
        this.planner = planner;
        this.resultProvider = resultProvider;
    }

    /**
     * Static entry point in place of the private constructor; nothing is null-checked here,
     * because null checks happen in RouterFactoryLookup's constructor.
     */
    public static RouteComponentFactory create(Provider<Application> application, Provider<FetchDelegate> settings, Provider<ReportStore> routeSource, Provider<ScheduledExecutor> executor, Provider<RouteRequestBuilder> clock, Provider<Clock> locationSource, Provider<EventBus2> requestStore, Provider<RoutePlanner> planner, Provider<VoiceSelector> resultProvider) {
        return new RouteComponentFactory(application, settings, routeSource, executor, clock, locationSource, requestStore, planner, resultProvider);
    }

    private final RouterFactoryLookup build() {
        // resultProvider is the only provider wrapped, which turns a Provider of VoiceSelector
        // into the Provider of Lazy VoiceSelector that the lookup's constructor expects.
        return build(this.application, this.settings, this.routeSource, this.executor, this.clock, this.locationSource, this.requestStore, this.planner, ProviderOfLazy.create(this.resultProvider));
    }

    private static RouterFactoryLookup build(Provider<Application> application, Provider<FetchDelegate> settings, Provider<ReportStore> routeSource, Provider<ScheduledExecutor> executor, Provider<RouteRequestBuilder> clock, Provider<Clock> locationSource, Provider<EventBus2> requestStore, Provider<RoutePlanner> planner, Provider<Lazy<VoiceSelector>> resultProvider) {
        return new RouterFactoryLookup(application, settings, routeSource, executor, clock, locationSource, requestStore, planner, resultProvider);
    }

    @Override // com.google.android.libraries.navigation.internal.daggerinternal.Factory
    public final Object get() {
        return build();
    }
}
