/*
 * Creates a PassPointConverter from a MetricsSession, a MapRole and an optional Preferences value
 * by resolving the three providers and forwarding their values to
 * MapComponentFactory.createPassPointConverter. An empty Optional is passed on as is, so handling
 * its absence is left to the creation call. Each get() repeats the lookups and the creation, and a
 * null converter is rejected instead of returned.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.mapclient.MapRole;
import com.google.android.libraries.navigation.internal.preferences.Preferences;
import com.google.android.libraries.navigation.internal.passpoints.PassPointConverter;

public final class ServiceFactory2 implements Factory {
    /**
     * Field names differ from their types: viewModelProvider yields the MetricsSession,
     * configProvider the MapRole and listenerProvider the Optional<Preferences>.
     */
    private final Provider<MetricsSession> viewModelProvider;
    private final Provider<MapRole> configProvider;
    private final Provider<Optional<Preferences>> listenerProvider;

    private ServiceFactory2(
            Provider<MetricsSession> viewModelProvider,
            Provider<MapRole> configProvider,
            Provider<Optional<Preferences>> listenerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.configProvider = configProvider;
        this.listenerProvider = listenerProvider;
    }

    public static ServiceFactory2 create(
            Provider<MetricsSession> viewModelProvider,
            Provider<MapRole> configProvider,
            Provider<Optional<Preferences>> listenerProvider) {
        return new ServiceFactory2(viewModelProvider, configProvider, listenerProvider);
    }

    private static PassPointConverter assemble(MetricsSession viewModel, MapRole mapView, Optional<Preferences> preferences) {
        return Preconditions.checkNotNullFromProvides(MapComponentFactory.createPassPointConverter(viewModel, mapView, preferences));
    }

    @Override
    public final Object get() {
        return provide();
    }

    /**
     * Providers are resolved in field order; a failure in one stops the later lookups.
     */
    private final PassPointConverter provide() {
        return assemble(viewModelProvider.get(), configProvider.get(), listenerProvider.get());
    }
}
