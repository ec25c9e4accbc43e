/*
 * Exposes the getSubstateM part of a NavState, a TileStats, as an injectable Factory. Each get
 * asks the Provider2 given to of for the current NavState, so results follow that provider and
 * nothing is cached.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages6.TileStats;

public final class HolderMValueProvider implements Factory {
    private final Provider2<NavState> holder;

    private HolderMValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderMValueProvider of(final Provider2<NavState> holder) {
        return new HolderMValueProvider(holder);
    }

    /**
     * Public, so code that already holds a NavState can read the same value directly; the result
     * passes through Providers2.checkNotNull.
     */
    public static TileStats extractMValue(final NavState state) {
        return Providers2.checkNotNull(state.getSubstateM());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final TileStats load() {
        return extractMValue(holder.get());
    }
}
