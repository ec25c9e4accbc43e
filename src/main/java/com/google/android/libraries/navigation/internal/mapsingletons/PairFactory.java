/*
 * Produces a Router from an EventBus2 and a ViewState: get() resolves both providers, host first
 * and then model, and passes them to MapComponentFactory.createRouter, rejecting a null Router.
 * Nothing is cached, so each get() makes both lookups again.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.view.ViewState;
import com.google.android.libraries.navigation.internal.routing.Router;

public final class PairFactory implements Factory {
    /**
     * hostProvider carries the EventBus2 and modelProvider the ViewState; the constructor's first
     * parameter fills hostProvider.
     */
    private final Provider<EventBus2> hostProvider;
    private final Provider<ViewState> modelProvider;

    private PairFactory(Provider<EventBus2> provider, Provider<ViewState> viewStateProvider) {
        this.hostProvider = provider;
        this.modelProvider = viewStateProvider;
    }

    /**
     * Argument order matches createRouter: bus first, view second.
     */
    private static Router assemble(EventBus2 host, ViewState view) {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.createRouter(host, view));
    }

    public static PairFactory create(Provider<EventBus2> provider, Provider<ViewState> viewStateProvider) {
        return new PairFactory(provider, viewStateProvider);
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final Router provide() {
        return assemble(hostProvider.get(), modelProvider.get());
    }
}
