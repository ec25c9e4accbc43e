/*
 * Injection factory that takes a PageCache from its Provider2 and returns that cache's
 * TimingRecord CallbackEvent, read through PageStoreAccess.
 */
package com.google.android.libraries.navigation.internal.pagecache;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Preconditions;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class PageStoreFactory implements Factory {
    public static PageStoreFactory create(Provider2<PageCache> provider2) {
        return new PageStoreFactory(provider2);
    }
    @Override
    public final Object get() {
        // The cast assumes the provider yields a PageCache, and checkNotNull rejects a null future
        // here rather than passing it on.
        return Preconditions.checkNotNull(PageStoreAccess.getPages((PageCache) this.provider.get()));
    }
    private PageStoreFactory(Provider2<PageCache> provider2) {
        this.provider = provider2;
    }
    private final Provider2<PageCache> provider;
}
