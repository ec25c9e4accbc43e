/*
 * Calls refresh on the ResourceCache it was built with each time a callback event arrives; the
 * event's contents are never read.
 */
package com.google.android.libraries.navigation.internal.cache2;

import com.google.android.libraries.navigation.internal.callbacks.Callback2;
import com.google.android.libraries.navigation.internal.callbacks.CallbackEvent;

public final class CacheRefreshListener implements Callback2 {
    private ResourceCache cache;

    @Override
    public final void onEvent(CallbackEvent event) {
        this.cache.refresh();
    }

    public CacheRefreshListener(ResourceCache resourceCache) {
        this.cache = resourceCache;
    }
}
