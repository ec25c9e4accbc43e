/*
 * Exposes the getSubstateO part of a NavState as an injectable Factory, typed as the messages6
 * CacheSettings. Each get asks the Provider2 given to of for the current NavState and extracts the
 * value from it, so nothing is cached here.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages6.CacheSettings;

public final class HolderOValueProvider implements Factory {
    /**
     * Source of the NavState; asked once per get call.
     */
    private final Provider2<NavState> holder;

    private HolderOValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderOValueProvider of(final Provider2<NavState> holder) {
        return new HolderOValueProvider(holder);
    }

    /**
     * Passes the selected part through Providers2.checkNotNull before returning it.
     */
    private static CacheSettings extractOValue(final NavState state) {
        return Providers2.checkNotNull(state.getSubstateO());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final CacheSettings load() {
        return extractOValue(holder.get());
    }
}
