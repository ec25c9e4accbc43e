package com.google.android.libraries.navigation.internal.mapsingletons;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.ProvisionChecks;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class BooleanProvider implements Factory {
    private final Provider2<Context> contextProvider;

    private BooleanProvider(Provider2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached here: each call resolves the Context again and builds a new supplier.
        return computeSupplier();
    }

    private Supplier<Boolean> computeSupplier() {
        return supplierOf(contextProvider.get());
    }

    public static BooleanProvider create(Provider2<Context> contextProvider) {
        return new BooleanProvider(contextProvider);
    }

    private static Supplier<Boolean> supplierOf(Context context) {
        // The check applies to the supplier object, not to the Boolean it later yields.
        return ProvisionChecks.checkProvided(MapSingletonsModule.copyrightsSupplier(context));
    }
}
