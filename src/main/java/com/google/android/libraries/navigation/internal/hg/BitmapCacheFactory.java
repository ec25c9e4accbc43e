/*
 * Factory that returns a new, empty BitmapCache on every get call, so no cache is shared between
 * callers.
 */
package com.google.android.libraries.navigation.internal.hg;

import com.google.android.libraries.navigation.internal.aih.Factory;

/** Creates {@link BitmapCache} objects. */
public final class BitmapCacheFactory implements Factory<BitmapCache> {
    @Override
    public BitmapCache get() {
        return new BitmapCache();
    }
}
