/*
 * Exposes the getTileCacheConfig part of a NavState as an injectable Factory. Each get asks the
 * Provider2 given to of for the current NavState and extracts the value from it, so results follow
 * that provider and nothing is cached.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;

public final class HolderRValueProvider implements Factory {
    private final Provider2<NavState> holder;

    private HolderRValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderRValueProvider of(final Provider2<NavState> holder) {
        return new HolderRValueProvider(holder);
    }

    /**
     * Public, so code that already holds a NavState can read the value directly; the result passes
     * through Providers2.checkNotNull.
     */
    public static TileCacheConfig extractRValue(final NavState state) {
        return Providers2.checkNotNull(state.getTileCacheConfig());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final TileCacheConfig load() {
        return extractRValue(holder.get());
    }
}
