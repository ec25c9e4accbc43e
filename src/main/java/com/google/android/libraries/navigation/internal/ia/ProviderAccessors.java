/*
 * Binds each of nine NavState getters to a ProviderFactory: every method passes a method reference
 * such as NavState::getMapConfig as the Function<NavState, T> and returns the Provider2 that
 * create() builds. With CachedProviderFactory as the factory, that function reaches
 * NavState.getTypedState, whose key then decides which cached value a provider returns, and each
 * call builds a new CachedProvider with its own cache.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.ConfigMessage;
import com.google.android.libraries.navigation.internal.messages3.Settings3;
import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.messages6.LogConfig;
import com.google.android.libraries.navigation.internal.messages6.MapConfig;
import com.google.android.libraries.navigation.internal.messages6.Record;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class ProviderAccessors {
    /**
     * Used by ButtonOptionsProviderFactory; the other eight methods follow the same pattern with
     * their own getter and message type.
     */
    public static Provider2<ButtonOptions> provideButtonOptions(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getButtonOptions);
    }

    public static Provider2<RouteCardLayout> provideRouteCardLayout(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getRouteCardLayout);
    }

    /**
     * Returns Settings3, the type NavState::getSettings yields here.
     */
    public static Provider2<Settings3> provideSettings(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getSettings);
    }

    public static Provider2<LogConfig> provideLogConfig(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getLogConfig);
    }

    public static Provider2<Record> provideRecord(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getRecord);
    }

    public static Provider2<ConfigMessage> provideConfigMessage(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getConfigMessage);
    }

    public static Provider2<CacheSettings> provideCacheSettings(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getCacheSettings);
    }

    public static Provider2<MapConfig> provideMapConfig(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getMapConfig);
    }

    /**
     * The type argument T is inferred from the getter, so a getter returning another type would
     * not compile against this return type.
     */
    public static Provider2<TileCacheConfig> provideTileCacheConfig(ProviderFactory providerFactory) {
        return providerFactory.create(NavState::getTileCacheConfig);
    }
}
