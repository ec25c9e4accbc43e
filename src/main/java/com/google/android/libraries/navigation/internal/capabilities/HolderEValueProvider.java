/*
 * Exposes the getSubstateEV part of a NavState as an injectable Factory. The NavState comes from
 * the Provider2 handed to of, and it is fetched again on each get call, so the result follows
 * whatever state that provider returns at that moment; nothing is cached.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages2.ItemListMessage;

public final class HolderEValueProvider implements Factory {
    /**
     * Source of the NavState; asked once per get call.
     */
    private final Provider2<NavState> holder;

    private HolderEValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderEValueProvider of(final Provider2<NavState> holder) {
        return new HolderEValueProvider(holder);
    }

    /**
     * The selected part is passed through Providers2.checkNotNull before it is returned.
     */
    private static ItemListMessage extractEValue(final NavState state) {
        return Providers2.checkNotNull(state.getSubstateEV());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final ItemListMessage load() {
        return extractEValue(holder.get());
    }
}
