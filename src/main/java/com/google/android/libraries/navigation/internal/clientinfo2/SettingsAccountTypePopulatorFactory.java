/*
 * Factory that keeps three Provider2 sources and, on each get(), passes each one through
 * Providers.get and builds a fresh SettingsAccountTypePopulator from the results. Nothing is
 * cached, so every call yields a distinct populator.
 */
package com.google.android.libraries.navigation.internal.clientinfo2;

import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.environment.ClientEnvironment;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class SettingsAccountTypePopulatorFactory implements Factory {
    private final Provider2<ClientEnvironment> environmentProvider;
    private final Provider2<LatencyPopulator> latencyPopulatorProvider;
    private final Provider2<DirectionsFeature> settingsProvider;

    /**
     * Parameter order is settings, latency populator, environment, matching the public create
     * method and the populator constructor.
     */
    private SettingsAccountTypePopulatorFactory(Provider2<DirectionsFeature> settingsProvider, Provider2<LatencyPopulator> latencyPopulatorProvider, Provider2<ClientEnvironment> environmentProvider) {
        this.settingsProvider = settingsProvider;
        this.latencyPopulatorProvider = latencyPopulatorProvider;
        this.environmentProvider = environmentProvider;
    }

    /**
     * Overload of create that takes DataProviders instead of Provider2s; it builds the populator
     * itself and stays private.
     */
    private static SettingsAccountTypePopulator create(DataProvider<DirectionsFeature> dataProvider, DataProvider<LatencyPopulator> dataProvider2, DataProvider<ClientEnvironment> dataProvider3) {
        return new SettingsAccountTypePopulator(dataProvider, dataProvider2, dataProvider3);
    }

    public static SettingsAccountTypePopulatorFactory create(Provider2<DirectionsFeature> settingsProvider, Provider2<LatencyPopulator> latencyPopulatorProvider, Provider2<ClientEnvironment> environmentProvider) {
        return new SettingsAccountTypePopulatorFactory(settingsProvider, latencyPopulatorProvider, environmentProvider);
    }

    private final SettingsAccountTypePopulator createPopulator() {
        // Arguments must stay in settings, latency, environment order, because the populator
        // constructor hands the second and third to ClientInfoPopulator in those roles.
        return create(Providers.get(this.settingsProvider), Providers.get(this.latencyPopulatorProvider), Providers.get(this.environmentProvider));
    }

    @Override
    public final Object get() {
        return createPopulator();
    }
}
