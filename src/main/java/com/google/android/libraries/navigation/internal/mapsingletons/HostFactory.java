/*
 * Builds a RouteAdapter from a ViewState: get() resolves the ViewState provider, hands the value
 * to MapComponentFactory.createRouteAdapter, and rejects a null result instead of returning it. No
 * result is cached here, so each get() repeats the provider lookup and the creation call.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.view.ViewState;
import com.google.android.libraries.navigation.internal.adapters.RouteAdapter;

public final class HostFactory implements Factory {
    private final Provider<ViewState> provider;

    /**
     * The constructor is private, so create() is the only way to build one.
     */
    private HostFactory(Provider<ViewState> provider) {
        this.provider = provider;
    }

    private static RouteAdapter assemble(ViewState viewState) {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.createRouteAdapter(viewState));
    }

    public static HostFactory create(Provider<ViewState> provider) {
        return new HostFactory(provider);
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final RouteAdapter provide() {
        return assemble(provider.get());
    }
}
