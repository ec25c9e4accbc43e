/*
 * Provides one shared EnumVerifier that accepts an int only when
 * PanoramaProto.TileOptions.Projection.forNumber maps it to a constant, not null.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class CoordinateVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new CoordinateVerifier();

    private CoordinateVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return PanoramaProto.TileOptions.Projection.forNumber(i) != null;
    }
}
