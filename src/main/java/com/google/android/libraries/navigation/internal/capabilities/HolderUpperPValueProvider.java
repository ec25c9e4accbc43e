/*
 * Exposes the getSubstateP part of a NavState, an IncidentConfig, as an injectable Factory; this
 * differs from HolderPValueProvider, which reads getSubstateP2. Each get asks the Provider2 given
 * to of for the current NavState, so nothing is cached.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages6.IncidentConfig;

public final class HolderUpperPValueProvider implements Factory {
    /**
     * Source of the NavState; asked once per get call.
     */
    private final Provider2<NavState> holder;

    private HolderUpperPValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderUpperPValueProvider of(final Provider2<NavState> holder) {
        return new HolderUpperPValueProvider(holder);
    }

    /**
     * Passes the selected part through Providers2.checkNotNull before returning it.
     */
    private static IncidentConfig extractUpperPValue(final NavState state) {
        return Providers2.checkNotNull(state.getSubstateP());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final IncidentConfig load() {
        return extractUpperPValue(holder.get());
    }
}
