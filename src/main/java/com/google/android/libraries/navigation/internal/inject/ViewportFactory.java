package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.ui.ToastManager;

/**
 * Factory that exposes the ToastManager of the provided MapComponent.
 */
public final class ViewportFactory implements Factory {
    private final Provider2<MapComponent> provider;

    private ViewportFactory(Provider2<MapComponent> provider) {
        this.provider = provider;
    }

    private static ToastManager wrap(MapComponent component) {
        // A component without a ToastManager makes this throw instead of handing null to
        // consumers.
        return Providers2.checkNotNull(component.getToastManager());
    }

    public static ViewportFactory create(Provider2<MapComponent> input) {
        return new ViewportFactory(input);
    }

    @Override
    public final Object get() {
        return compute();
    }

    private final ToastManager compute() {
        // Each call asks the provider again, so sharing depends on the provider's scoping.
        return wrap(provider.get());
    }
}
