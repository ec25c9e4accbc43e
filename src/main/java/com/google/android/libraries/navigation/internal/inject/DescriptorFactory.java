/*
 * Injection factory that yields the MapDescriptor of a MapComponent. Each get call fetches the
 * component from the provider, reads its descriptor and passes it through checkNotNull. Nothing is
 * cached, so every call queries the provider again.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.options.MapDescriptor;
import com.google.android.libraries.navigation.internal.provision.Provider2;

public final class DescriptorFactory implements Factory {
    private final Provider2<MapComponent> provider;

    /**
     * Private, so instances come only from create, which wraps the given provider unchanged.
     */
    private DescriptorFactory(Provider2<MapComponent> provider) {
        this.provider = provider;
    }

    private static MapDescriptor unwrap(MapComponent container) {
        return Providers2.checkNotNull(container.getDescriptor());
    }

    public static DescriptorFactory create(Provider2<MapComponent> input) {
        return new DescriptorFactory(input);
    }

    @Override
    public final Object get() {
        return compute();
    }

    /**
     * The result is typed as MapDescriptor, but get returns it as Object to match Factory, so
     * callers must cast.
     */
    private final MapDescriptor compute() {
        return unwrap(provider.get());
    }
}
