/*
 * Exposes the getSubstateU2 part of a NavState, a SettingsMessage, as an injectable Factory. Each
 * get asks the Provider2 given to of for the current NavState, so results follow that provider.
 * TileRequestHelper selects the same part for its subscription.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages3.SettingsMessage;

public final class HolderUValueProvider implements Factory {
    /**
     * Source of the NavState; asked once per get call.
     */
    private final Provider2<NavState> holder;

    private HolderUValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderUValueProvider of(final Provider2<NavState> holder) {
        return new HolderUValueProvider(holder);
    }

    /**
     * Passes the selected part through Providers2.checkNotNull before returning it.
     */
    private static SettingsMessage extractUValue(final NavState state) {
        return Providers2.checkNotNull(state.getSubstateU2());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final SettingsMessage load() {
        return extractUValue(holder.get());
    }
}
