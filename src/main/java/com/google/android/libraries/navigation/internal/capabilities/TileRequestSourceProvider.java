/*
 * Adapts a ConfigValueFactory of SettingsMessage to the TileRequestSource interface, so
 * TileRequestHelper can turn a NavState selector into a ConfigValue. The static create wraps a new
 * adapter in a Provider2 through InstanceProviders.of, which is how TileRequestResultProvider
 * receives it.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.function.Function;
import com.google.android.libraries.navigation.internal.inject.InstanceProviders;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.clientconfig.ConfigValue;
import com.google.android.libraries.navigation.internal.clientconfig.ConfigValueFactory;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;

public final class TileRequestSourceProvider implements TileRequestSource {
    /**
     * The factory that every fetch call delegates to.
     */
    private final ConfigValueFactory<SettingsMessage> source;

    private TileRequestSourceProvider(final ConfigValueFactory<SettingsMessage> source) {
        this.source = source;
    }

    @Override
    public final ConfigValue<SettingsMessage> fetch(final Function<NavState, SettingsMessage> function) {
        return source.create(function);
    }

    /**
     * The constructor is private, so this is the only way to obtain an instance.
     */
    public static <T> Provider2<TileRequestSource> create(final ConfigValueFactory<SettingsMessage> source) {
        return InstanceProviders.of(new TileRequestSourceProvider(source));
    }
}
