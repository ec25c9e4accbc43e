/*
 * Factory that supplies Boolean.TRUE on every a() call, for wiring that needs a constant true
 * provider.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.aih.Factory;

public final class TrueProvider implements Factory {
    public TrueProvider() {
    }

    @Override
    public final Object a() {
        return Boolean.TRUE;
    }
}
