/*
 * Exposes the getSubstateP2 part of a NavState as an injectable Factory. Its CacheSettings is the
 * messages3 type, not the messages6 CacheSettings used by HolderOValueProvider. Each get asks the
 * given Provider2 for the current NavState.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;

public final class HolderPValueProvider implements Factory {
    private final Provider2<NavState> holder;

    private HolderPValueProvider(final Provider2<NavState> holder) {
        this.holder = holder;
    }

    public static HolderPValueProvider of(final Provider2<NavState> holder) {
        return new HolderPValueProvider(holder);
    }

    /**
     * Public, so code that already holds a NavState can read the value directly; the result passes
     * through Providers2.checkNotNull.
     */
    public static CacheSettings extractPValue(final NavState state) {
        return Providers2.checkNotNull(state.getSubstateP2());
    }

    @Override
    public final Object get() {
        return load();
    }

    private final CacheSettings load() {
        return extractPValue(holder.get());
    }
}
