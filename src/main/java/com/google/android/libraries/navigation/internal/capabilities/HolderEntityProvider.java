/*
 * Reads the flag message from a NavState through the public static extractEntity, which passes
 * getFlagMessage through Providers2.checkNotNull. The class keeps no NavState provider, so callers
 * must supply the NavState themselves and use the static method.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.messages3.FlagMessage2;

public final class HolderEntityProvider implements Factory {
    /**
     * Needs a non-null NavState, since getFlagMessage is called on it directly.
     */
    public static FlagMessage2 extractEntity(final NavState state) {
        return Providers2.checkNotNull(state.getFlagMessage());
    }

    // Only the static accessor is supported; the instance factory method is not.
    @Override
    public final Object get() {
        throw new NoSuchMethodError();
    }
}
