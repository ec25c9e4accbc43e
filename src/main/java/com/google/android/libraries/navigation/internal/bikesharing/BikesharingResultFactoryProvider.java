/*
 * Creates a new BikesharingResultFactory on each a() call, taking the converter and options from
 * the two objects given to create().
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class BikesharingResultFactoryProvider implements g_2 {
    /**
     * Its a() is called again for every factory built, since nothing is cached in this class.
     */
    private final a_2<RouteConverter> assemblerProvider;
    private final a_2<BikesharingOptions> optionsProvider;

    private BikesharingResultFactoryProvider(a_2<RouteConverter> assemblerProvider, a_2<BikesharingOptions> optionsProvider) {
        this.assemblerProvider = assemblerProvider;
        this.optionsProvider = optionsProvider;
    }

    private static BikesharingResultFactory newResultFactory(RouteConverter routeConverter, BikesharingOptions bikesharingOptions) {
        return new BikesharingResultFactory(routeConverter, bikesharingOptions);
    }

    private final BikesharingResultFactory createResultFactory() {
        // Calls a() on both held objects, converter first, and passes the results to a new
        // factory, so two calls give two distinct factories.
        return newResultFactory(this.assemblerProvider.a(), this.optionsProvider.a());
    }

    /**
     * Static entry point, because the constructor is private.
     */
    public static BikesharingResultFactoryProvider create(a_2<RouteConverter> assemblerProvider, a_2<BikesharingOptions> optionsProvider) {
        return new BikesharingResultFactoryProvider(assemblerProvider, optionsProvider);
    }

    @Override
    public final Object a() {
        return createResultFactory();
    }
}
