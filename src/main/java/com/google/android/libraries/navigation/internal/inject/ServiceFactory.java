/*
 * Injection factory with two modes, chosen by which create overload builds it. In the first mode
 * it reads the MapService of a MapComponent. In the second it reads the Clock of a
 * MapDependencies. The two overloads take Provider2 types from different packages, so the argument
 * type decides the mode.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.services.MapService;
import com.google.android.libraries.navigation.internal.time.Clock;

/**
 * Factory that exposes the service of the provided MapComponent, or, when made from the map's
 * dependencies, the dependencies' Clock. The provider is queried on every get(), and nothing is
 * cached in this factory.
 */
public final class ServiceFactory implements Factory, com.google.android.libraries.navigation.internal.injection.Factory {
    private final Provider2<MapComponent> provider;
    /**
     * Exactly one of the two providers is non-null, since each constructor sets one field and
     * nulls the other.
     */
    private final com.google.android.libraries.navigation.internal.providers2.Provider2<MapDependencies> dependenciesProvider;

    private ServiceFactory(Provider2<MapComponent> provider) {
        this.provider = provider;
        this.dependenciesProvider = null;
    }

    private ServiceFactory(com.google.android.libraries.navigation.internal.providers2.Provider2<MapDependencies> provider) {
        this.provider = null;
        this.dependenciesProvider = provider;
    }

    private static MapService wrap(MapComponent container) {
        return Providers2.checkNotNull(container.getService());
    }

    private static Clock extractService(MapDependencies mutableState) {
        return com.google.android.libraries.navigation.internal.injection.Providers2.checkNotNull(mutableState.getClock());
    }

    public static ServiceFactory create(Provider2<MapComponent> input) {
        return new ServiceFactory(input);
    }

    public static ServiceFactory create(com.google.android.libraries.navigation.internal.providers2.Provider2<MapDependencies> provider) {
        return new ServiceFactory(provider);
    }

    @Override
    public final Object get() {
        // A non-null provider means the MapComponent mode and calls compute. Otherwise provide
        // reads from dependenciesProvider; if create was given a null MapComponent provider, that
        // field is also null and provide throws NullPointerException.
        return provider != null ? compute() : provide();
    }

    private final MapService compute() {
        return wrap(provider.get());
    }

    private final Clock provide() {
        // This checkNotNull comes from the injection package, not the navlist Providers2 used in
        // wrap, matching the second Factory interface this class implements.
        Clock e = extractService(this.dependenciesProvider.get());
        return e;
    }
}
