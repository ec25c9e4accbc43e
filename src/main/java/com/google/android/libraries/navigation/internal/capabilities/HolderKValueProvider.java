/*
 * Exposes the getSubstateK part of a NavState, a SizeMessage, as an injectable Factory. Each get
 * asks the Provider2 given to of for the current NavState, so results follow that provider and
 * nothing is cached.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;

public final class HolderKValueProvider implements Factory {
    private final Provider2<NavState> holder;

    private HolderKValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderKValueProvider of(final Provider2<NavState> holder) {
        return new HolderKValueProvider(holder);
    }

    /**
     * Public, so code that already holds a NavState can read the same value without building a
     * provider; the result passes through Providers2.checkNotNull.
     */
    public static SizeMessage extractKValue(final NavState state) {
        return Providers2.checkNotNull(state.getSubstateK());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final SizeMessage load() {
        return extractKValue(holder.get());
    }
}
