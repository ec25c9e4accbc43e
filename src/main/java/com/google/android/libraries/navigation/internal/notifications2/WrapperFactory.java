/*
 * Builds a new CacheWrapper on every a() call from a PageSource taken from its supplier. The
 * constructor is private, so create is the only public way to get a factory.
 */
package com.google.android.libraries.navigation.internal.notifications2;

import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.config.PageSource;

public final class WrapperFactory implements g_2 {
    private final a_2<PageSource> sourceSupplier;
    private final a_2<EventParamsFactory> dataSupplier;

    private WrapperFactory(a_2<PageSource> sourceSupplier, a_2<EventParamsFactory> dataSupplier) {
        this.sourceSupplier = sourceSupplier;
        this.dataSupplier = dataSupplier;
    }

    private static CacheWrapper newWrapper(PageSource source,
            com.google.android.libraries.navigation.internal.aig.a_2<EventParamsFactory> lazyData) {
        return new CacheWrapper(source);
    }

    public static WrapperFactory create(a_2<PageSource> sourceSupplier, a_2<EventParamsFactory> dataSupplier) {
        return new WrapperFactory(sourceSupplier, dataSupplier);
    }

    @Override
    public final Object a() {
        // The page source is pulled from its supplier on every call, and each call returns a
        // separate wrapper, each with its own type index.
        return newWrapper(sourceSupplier.a(), d_2.a(dataSupplier));
    }
}
