/*
 * Exposes the getSubstateL part of a NavState, a LabelMessage, as an injectable Factory. Each get
 * asks the Provider2 given to of for the current NavState and extracts the value from it, so
 * nothing is cached and results follow that provider.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages6.LabelMessage;

public final class HolderLValueProvider implements Factory {
    /**
     * Source of the NavState; asked once per get call.
     */
    private final Provider2<NavState> holder;

    private HolderLValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderLValueProvider of(final Provider2<NavState> holder) {
        return new HolderLValueProvider(holder);
    }

    /**
     * Passes the selected part through Providers2.checkNotNull before returning it.
     */
    private static LabelMessage extractLValue(final NavState state) {
        return Providers2.checkNotNull(state.getSubstateL());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final LabelMessage load() {
        return extractLValue(holder.get());
    }
}
