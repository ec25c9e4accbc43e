/*
 * Accepts a tile-type number exactly when TileRequest.TileType.forNumber maps it to a constant,
 * using one shared instance returned by TileType.getVerifier.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class TileTypeVerifier implements EnumVerifier
{
    public static final EnumVerifier instance;

    private TileTypeVerifier() {
    }

    @Override
    public final boolean isInRange(final int n) {
        return TileRequest.TileType.forNumber(n) != null;
    }

    static {
        instance = new TileTypeVerifier();
    }
}
