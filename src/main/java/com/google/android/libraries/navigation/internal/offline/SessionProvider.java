/*
 * Builds a new UserInfoApi from three injected providers each time get() is called. configProvider
 * supplies the Clock, mapProvider the ConfigHolder and stateProvider the MapController. The
 * constructor is private, so create is the only way to obtain an instance.
 */
package com.google.android.libraries.navigation.internal.offline;

import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class SessionProvider implements Factory<UserInfoApi> {
    private final Provider2<Clock> configProvider;
    private final Provider2<ConfigHolder> mapProvider;
    private final Provider2<MapController> stateProvider;

    private SessionProvider(Provider2<Clock> configProvider, Provider2<ConfigHolder> mapProvider, Provider2<MapController> stateProvider) {
        this.configProvider = configProvider;
        this.mapProvider = mapProvider;
        this.stateProvider = stateProvider;
    }

    private static UserInfoApi newSession(DataProvider<Clock> dataProvider, ConfigHolder configHolder, MapController mapController) {
        return new UserInfoApi(dataProvider, configHolder, mapController);
    }

    public static SessionProvider create(Provider2<Clock> configProvider, Provider2<ConfigHolder> mapProvider, Provider2<MapController> stateProvider) {
        return new SessionProvider(configProvider, mapProvider, stateProvider);
    }

    @Override
    public final UserInfoApi get() {
        // The ConfigHolder and MapController are resolved at once with get(). The Clock provider
        // itself is handed to Providers.provide and passed on as a DataProvider<Clock>, not as a
        // resolved Clock.
        return newSession(Providers.provide(this.configProvider), this.mapProvider.get(), this.stateProvider.get());
    }
}
