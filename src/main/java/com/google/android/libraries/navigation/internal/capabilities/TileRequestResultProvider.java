/*
 * Turns an injected TileRequestSource into a Subscribable over the getSubstateU2 settings. On each
 * get, the stored Provider2 yields the source, TileRequestHelper.request makes the subscription
 * from it, and the result passes through Providers2.checkNotNull. Nothing is cached, so each get
 * call builds a new request from whatever source the provider returns.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.Subscribable;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;

public final class TileRequestResultProvider implements Factory {
    /**
     * Asked for the source once per get call.
     */
    private final Provider2<TileRequestSource> source;

    private TileRequestResultProvider(final Provider2<TileRequestSource> source) {
        this.source = source;
    }

    private static Subscribable<SettingsMessage> resolve(final TileRequestSource source) {
        return Providers2.checkNotNull(TileRequestHelper.request(source));
    }

    public static TileRequestResultProvider of(final Provider2<TileRequestSource> source) {
        return new TileRequestResultProvider(source);
    }

    @Override
    public final Object get() {
        return load();
    }

    private final Subscribable<SettingsMessage> load() {
        return resolve(source.get());
    }
}
