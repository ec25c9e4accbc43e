/*
 * Base for TileProviderDelegate implementations that fixes getBinder as final and returning null,
 * so a concrete subclass supplies only getTile.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.IBinder;

/** Abstract implementation of {@link TileProviderDelegate} */
public abstract class AbstractTileProviderDelegate implements TileProviderDelegate {
    @Override
    public final IBinder getBinder() {
        return null;
    }
}
