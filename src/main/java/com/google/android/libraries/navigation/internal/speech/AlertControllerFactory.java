/*
 * Builds a new, started PromptPlayer2 from eighteen injected providers each time the instance
 * create is called. The static create only stores the providers in a new factory. buildController
 * resolves thirteen of them with get and passes them to the constructor. It wraps the sink and
 * uiExecutor providers with Providers.toDataProvider instead of calling get on them. It then calls
 * startNavigation with three more resolved values. The providers are the only state the factory
 * keeps, and the controller is fully constructed before startNavigation runs on it.
 */
package com.google.android.libraries.navigation.internal.speech;

import android.app.Application;

import com.google.android.libraries.navigation.internal.executors.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.Providers;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.time.DistanceFormatter;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.guidance6.ClockSource;
import com.google.android.libraries.navigation.internal.voice2.TrafficCache;
import com.google.android.libraries.navigation.internal.voice2.TrafficSource;
import com.google.android.libraries.navigation.internal.audioconfig.AudioConfig;

public final class AlertControllerFactory implements Factory {
    private final Provider2<Application> application;
    private final Provider2<AudioConfig> audioManager;
    /**
     * This is one of two Clock providers: scheduler feeds the constructor's clock argument and
     * this one goes to startNavigation, so swapping them would still compile but change behaviour.
     */
    private final Provider2<Clock> backgroundLifecycle;
    private final Provider2<DistanceFormatter> cache;
    private final Provider2<ClientSettings> config;
    private final Provider2<EventBus2> eventBus;
    /**
     * ioExecutor and network share the ScheduledExecutor type, so only their argument positions in
     * createController tell them apart.
     */
    private final Provider2<ScheduledExecutor> ioExecutor;
    private final Provider2<ViewBinderProvider> listener;
    private final Provider2<MapController> localeProvider;
    private final Provider2<ScheduledExecutor> network;
    private final Provider2<PromptResources> registry;
    private final Provider2<Clock> scheduler;
    private final Provider2<NavState> settings;
    private final Provider2<PromptScheduler> sink;
    private final Provider2<ClockSource> stringProvider;
    private final Provider2<TrafficSource> telemetry;
    private final Provider2<PromptLocalizer> uiExecutor;
    private final Provider2<TrafficCache> vibrator;

    /**
     * Private, so instances come only from the static create; the parameter order here differs
     * from the field declaration order, and the assignments go by name.
     */
    private AlertControllerFactory(Provider2<Application> application, Provider2<ClockSource> stringProvider, Provider2<ScheduledExecutor> ioExecutor, Provider2<ScheduledExecutor> network, Provider2<EventBus2> eventBus, Provider2<ClientSettings> config, Provider2<NavState> settings, Provider2<Clock> scheduler, Provider2<PromptResources> registry, Provider2<DistanceFormatter> cache, Provider2<TrafficSource> telemetry, Provider2<TrafficCache> vibrator, Provider2<AudioConfig> audioManager, Provider2<PromptScheduler> sink, Provider2<PromptLocalizer> uiExecutor, Provider2<Clock> backgroundLifecycle, Provider2<MapController> localeProvider, Provider2<ViewBinderProvider> listener) {
        this.application = application;
        this.stringProvider = stringProvider;
        this.ioExecutor = ioExecutor;
        this.network = network;
        this.eventBus = eventBus;
        this.config = config;
        this.settings = settings;
        this.scheduler = scheduler;
        this.registry = registry;
        this.cache = cache;
        this.telemetry = telemetry;
        this.vibrator = vibrator;
        this.audioManager = audioManager;
        this.sink = sink;
        this.uiExecutor = uiExecutor;
        this.backgroundLifecycle = backgroundLifecycle;
        this.localeProvider = localeProvider;
        this.listener = listener;
    }

    private final PromptPlayer2 buildController() {
        // Thirteen providers are resolved here, while sink and uiExecutor are handed over as
        // DataProviders without get being called on them in this method.
        PromptPlayer2 createController = createController(this.application.get(), this.stringProvider.get(), this.ioExecutor.get(), this.network.get(), this.eventBus.get(), this.config.get(), this.settings.get(), this.scheduler.get(), this.registry.get(), this.cache.get(), this.telemetry.get(), this.vibrator.get(), this.audioManager.get(), Providers.toDataProvider(this.sink), Providers.toDataProvider(this.uiExecutor));
        // Runs after construction so the controller receives these three dependencies only once it
        // exists.
        createController.startNavigation(this.backgroundLifecycle.get(), this.localeProvider.get(), this.listener.get());
        return createController;
    }

    @Override // com.google.android.libraries.navigation.internal.factories.Factory
    public final Object create() {
        // Returns Object to satisfy Factory; callers receive a freshly constructed PromptPlayer2
        // on which startNavigation has already been called.
        return buildController();
    }

    /**
     * Argument order must match the private constructor exactly, since several parameters share a
     * type and a swap would not be caught at compile time.
     */
    public static AlertControllerFactory create(Provider2<Application> application, Provider2<ClockSource> stringProvider, Provider2<ScheduledExecutor> ioExecutor, Provider2<ScheduledExecutor> network, Provider2<EventBus2> eventBus, Provider2<ClientSettings> config, Provider2<NavState> settings, Provider2<Clock> scheduler, Provider2<PromptResources> registry, Provider2<DistanceFormatter> cache, Provider2<TrafficSource> telemetry, Provider2<TrafficCache> vibrator, Provider2<AudioConfig> audioManager, Provider2<PromptScheduler> sink, Provider2<PromptLocalizer> uiExecutor, Provider2<Clock> backgroundLifecycle, Provider2<MapController> localeProvider, Provider2<ViewBinderProvider> listener) {
        return new AlertControllerFactory(application, stringProvider, ioExecutor, network, eventBus, config, settings, scheduler, registry, cache, telemetry, vibrator, audioManager, sink, uiExecutor, backgroundLifecycle, localeProvider, listener);
    }

    /**
     * Passes its arguments straight to the PromptPlayer2 constructor in the same order, with no
     * checks or defaults.
     */
    private static PromptPlayer2 createController(Application application, ClockSource clockSource, ScheduledExecutor ioExecutor, ScheduledExecutor networkExecutor, EventBus2 eventBus, ClientSettings clientSettings, NavState navState, Clock clock, PromptResources promptResources, DistanceFormatter distanceFormatter, TrafficSource trafficSource, TrafficCache trafficCache, AudioConfig audioConfig, DataProvider<PromptScheduler> schedulerProvider, DataProvider<PromptLocalizer> localizerProvider) {
        return new PromptPlayer2(application, clockSource, ioExecutor, networkExecutor, eventBus, clientSettings, navState, clock, promptResources, distanceFormatter, trafficSource, trafficCache, audioConfig, schedulerProvider, localizerProvider);
    }
}
