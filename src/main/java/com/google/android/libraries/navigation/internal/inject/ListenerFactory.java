/*
 * Injection factory that yields the MapListener of a MapComponent. Each get call fetches the
 * component from the provider, reads its listener and passes it through checkNotNull. Nothing is
 * stored apart from the provider, so each call reaches the provider again.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.listeners.MapListener;
import com.google.android.libraries.navigation.internal.mapcomponent.MapComponent;
import com.google.android.libraries.navigation.internal.provision.Provider2;

public final class ListenerFactory implements Factory {
    private final Provider2<MapComponent> provider;

    private ListenerFactory(Provider2<MapComponent> provider) {
        this.provider = provider;
    }

    private static MapListener wrap(MapComponent container) {
        return Providers2.checkNotNull(container.getListener());
    }

    public static ListenerFactory create(Provider2<MapComponent> input) {
        return new ListenerFactory(input);
    }

    @Override
    public final Object get() {
        return compute();
    }

    /**
     * Typed as MapListener, but get exposes it as Object, so consumers of Factory must cast the
     * result.
     */
    private final MapListener compute() {
        return wrap(provider.get());
    }
}
