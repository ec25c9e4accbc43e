/*
 * Injection factory that builds a new HeaderImageCache on each get call from the stored
 * application and icon store providers, passing the providers on rather than resolving them here.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.app.Application;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.images.IconStore;
import com.google.android.libraries.navigation.internal.injection.Provider2;

public final class StepInfoFactory implements Factory {
    private final Provider2<Application> appProvider;
    private final Provider2<IconStore> storeProvider;

    private StepInfoFactory(Provider2<Application> appProvider, Provider2<IconStore> storeProvider) {
        this.appProvider = appProvider;
        this.storeProvider = storeProvider;
    }

    public static StepInfoFactory create(Provider2<Application> appProvider, Provider2<IconStore> storeProvider) {
        return new StepInfoFactory(appProvider, storeProvider);
    }

    private final HeaderImageCache createInstance() {
        return newInstance(appProvider, storeProvider);
    }

    private static HeaderImageCache newInstance(Provider2<Application> appProvider, Provider2<IconStore> storeProvider) {
        return new HeaderImageCache(appProvider, storeProvider);
    }

    /**
     * Each call returns a distinct HeaderImageCache, since nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return createInstance();
    }
}
