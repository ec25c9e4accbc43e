/*
 * Factory that builds a new LocationController on each get() by resolving all six of its
 * providers. create() stores the providers, and get() calls createInstance, which reads every
 * provider once and passes the values to newInstance. newInstance casts them to the controller's
 * parameter types. No instance is cached, so each get() also triggers a fresh get() on every
 * provider.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class LocationControllerProvider implements Factory {
    private final Provider2<Clock> clockProvider;
    private final Provider2<ControllerFactory> factoryProvider;
    private final Provider2<LocationController.TaskFactory> providerProvider;
    private final Provider2<EventBus2> listenerProvider;
    private final Provider2<StatusBarComponent> mapperProvider;
    private final Provider2<ThrottledFeederFactory> sourceProvider;

    private LocationControllerProvider(Provider2<EventBus2> listenerProvider2, Provider2<LocationController.TaskFactory> providerProvider2, Provider2<Clock> clockProvider2, Provider2<ControllerFactory> factoryProvider2, Provider2<StatusBarComponent> mapperProvider2, Provider2<ThrottledFeederFactory> sourceProvider2) {
        this.listenerProvider = listenerProvider2;
        this.providerProvider = providerProvider2;
        this.clockProvider = clockProvider2;
        this.factoryProvider = factoryProvider2;
        this.mapperProvider = mapperProvider2;
        this.sourceProvider = sourceProvider2;
    }

    private LocationController createInstance() {
        // Providers are read in constructor-argument order. An exception from any of them aborts
        // the build before later providers are read.
        return newInstance(this.listenerProvider.get(), this.providerProvider.get(), this.clockProvider.get(), this.factoryProvider.get(), this.mapperProvider.get(), this.sourceProvider.get());
    }

    /**
     * Only way to obtain this factory; the constructor is private and stores the providers without
     * checking them.
     */
    public static LocationControllerProvider create(Provider2<EventBus2> listenerProvider2, Provider2<LocationController.TaskFactory> providerProvider2, Provider2<Clock> clockProvider2, Provider2<ControllerFactory> factoryProvider2, Provider2<StatusBarComponent> mapperProvider2, Provider2<ThrottledFeederFactory> sourceProvider2) {
        return new LocationControllerProvider(listenerProvider2, providerProvider2, clockProvider2, factoryProvider2, mapperProvider2, sourceProvider2);
    }

    /**
     * Four arguments are typed as Object and cast here. A provider that yields an object of the
     * wrong type fails with a ClassCastException at this point, not when the provider is created.
     */
    private static LocationController newInstance(EventBus2 listener, Object taskFactory, Clock clock, Object controllerFactory, Object converter, Object locationSource) {
        return new LocationController(listener, (LocationController.TaskFactory) taskFactory, clock, (ControllerFactory) controllerFactory, (StatusBarComponent) converter, (ThrottledFeederFactory) locationSource);
    }

    @Override
    public final Object get() {
        return createInstance();
    }
}
