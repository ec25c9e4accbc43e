/*
 * Wraps a NoOpFlagSource in a supplier, using the same layout as the other flag holders, and the
 * static instance is what isGateOpen reads through.
 */
package com.google.android.libraries.navigation.internal.experimentflags;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;

public final class FlagGate implements Supplier {
    private static FlagGate instance = new FlagGate();
    private final Supplier<FlagSource> provider;

    public FlagGate() {
        // FlagSource declares no methods, so the wrapped NoOpFlagSource offers nothing to query
        // beyond the object itself.
        this.provider = Suppliers.ofInstance(new NoOpFlagSource());
    }

    private final FlagSource getFlagValues() {
        return this.provider.get();
    }

    // The source is still fetched, but the gate is always closed.
    public static boolean isGateOpen() {
        FlagSource flagSource = (FlagSource) instance.get();
        return false;
    }

    @Override
    public final Object get() {
        return getFlagValues();
    }
}
