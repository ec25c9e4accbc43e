package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.services.MapService;

/**
 * Factory that exposes the service of the provided MapComponent.
 */
public final class ServiceFactory implements Factory {
    private final Provider2<MapComponent> provider;

    private ServiceFactory(Provider2<MapComponent> provider) {
        this.provider = provider;
    }

    private static MapService wrap(MapComponent container) {
        // A component without a service makes this throw instead of handing null to consumers.
        return Providers2.checkNotNull(container.getService());
    }

    public static ServiceFactory create(Provider2<MapComponent> input) {
        return new ServiceFactory(input);
    }

    @Override
    public final Object get() {
        return compute();
    }

    private final MapService compute() {
        // Each call asks the provider again, so sharing depends on the provider's scoping.
        return wrap(provider.get());
    }
}
