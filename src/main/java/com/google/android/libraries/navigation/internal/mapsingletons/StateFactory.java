/*
 * Creates a new TileCache on each get() with no dependencies, passing it through the not-null
 * check before returning it.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.Preconditions;
import com.google.android.libraries.navigation.internal.tiles.TileCache;

public final class StateFactory implements Factory {
    /**
     * Static and dependency-free, so one StateFactory can serve every caller.
     */
    private static TileCache createState() {
        return Preconditions.checkNotNullFromProvides(new TileCache());
    }

    @Override
    public final Object get() {
        return createState();
    }
}
