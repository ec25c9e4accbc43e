/*
 * Injection factory that builds a new PageCache on each get(). It wraps the stored MetricsRecorder
 * Provider2 with Providers.lazy so that the cache receives a DataProvider instead of the raw
 * provider.
 */
package com.google.android.libraries.navigation.internal.pagecache;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.dataprovider.DataProvider;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;

public final class PageCacheFactory implements Factory {
    /**
     * Private static helper that overloads the public create and is told apart by its parameter
     * type.
     */
    private static PageCache create(DataProvider<MetricsRecorder> dataProvider) {
        return new PageCache(dataProvider);
    }
    public static PageCacheFactory create(Provider2<MetricsRecorder> provider2) {
        return new PageCacheFactory(provider2);
    }
    @Override
    public final Object get() {
        // A fresh PageCache comes back each time, so sharing one cache depends on how callers
        // scope this factory.
        return create(Providers.lazy(this.provider));
    }
    private PageCacheFactory(Provider2<MetricsRecorder> provider2) {
        this.provider = provider2;
    }
    private final Provider2<MetricsRecorder> provider;
}
