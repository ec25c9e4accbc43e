/*
 * Builds a Coordinator by resolving seven of its eight providers and passing those values,
 * together with the SizeMessage provider itself, to MapComponentFactory.createCoordinator. The
 * first two inputs arrive as Optional values, one of them an optional Coordinator, and they are
 * forwarded as given, so an empty Optional reaches createCoordinator rather than being handled
 * here. Each get() repeats every provider lookup and the creation call, and a null Coordinator is
 * rejected instead of returned.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.maps.Coordinator;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.location.Locator;

import java.util.concurrent.Executor;

public final class MapRouteFactory implements Factory {
    /**
     * Yields an Optional<Coordinator>, which can be empty; it is separate from the Coordinator
     * this factory produces.
     */
    private final Provider<Optional<Coordinator>> primaryProvider;
    private final Provider<Optional<Locator>> secondaryProvider;
    private final Provider<ConfigHolder> configProvider;
    private final Provider<Clock> clockProvider;
    /**
     * Never resolved in this class; only the provider reference is kept and passed on.
     */
    private final Provider<SizeMessage> dispatcherProvider;
    private final Provider<ClientSettings> settingsProvider;
    private final Provider<MapController> controllerProvider;
    private final Provider<Executor> executorProvider;

    /**
     * Parameter order is primary, secondary, config, clock, size message, settings, controller,
     * executor; create(), the fields and assemble() all follow this order.
     */
    private MapRouteFactory(
            Provider<Optional<Coordinator>> provider,
            Provider<Optional<Locator>> optional3Provider,
            Provider<ConfigHolder> configHolderProvider,
            Provider<Clock> clockProvider,
            Provider<SizeMessage> sizeMessageProvider,
            Provider<ClientSettings> clientSettingsProvider,
            Provider<MapController> mapControllerProvider,
            Provider<Executor> executorProvider) {
        this.primaryProvider = provider;
        this.secondaryProvider = optional3Provider;
        this.configProvider = configHolderProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = sizeMessageProvider;
        this.settingsProvider = clientSettingsProvider;
        this.controllerProvider = mapControllerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Unlike the other arguments, dispatcher is a Provider, so createCoordinator decides when, and
     * how often, to call get() on it.
     */
    private static Coordinator assemble(
            Optional<Coordinator> primary,
            Optional<Locator> secondary,
            ConfigHolder config,
            Clock clock,
            Provider<SizeMessage> dispatcher,
            ClientSettings settings,
            MapController controller,
            Executor executor) {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.createCoordinator(primary, secondary, config, clock, dispatcher, settings, controller, executor));
    }

    public static MapRouteFactory create(
            Provider<Optional<Coordinator>> provider,
            Provider<Optional<Locator>> optional3Provider,
            Provider<ConfigHolder> configHolderProvider,
            Provider<Clock> clockProvider,
            Provider<SizeMessage> sizeMessageProvider,
            Provider<ClientSettings> clientSettingsProvider,
            Provider<MapController> mapControllerProvider,
            Provider<Executor> executorProvider) {
        return new MapRouteFactory(provider, optional3Provider, configHolderProvider, clockProvider, sizeMessageProvider, clientSettingsProvider, mapControllerProvider, executorProvider);
    }

    @Override
    public final Object get() {
        return provide();
    }

    /**
     * Providers are called left to right in argument order; if one throws, the remaining ones are
     * skipped and no Coordinator is built.
     */
    private final Coordinator provide() {
        // the size message provider itself is handed on, not its value
        return assemble(primaryProvider.get(), secondaryProvider.get(), configProvider.get(), clockProvider.get(), dispatcherProvider, settingsProvider.get(), controllerProvider.get(), executorProvider.get());
    }
}
