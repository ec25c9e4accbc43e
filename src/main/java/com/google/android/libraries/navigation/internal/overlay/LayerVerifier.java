/*
 * Provides one shared EnumVerifier that treats an int as in range only when
 * PanoramaProto.TileOptions.Direction.forNumber returns a constant.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class LayerVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new LayerVerifier();

    private LayerVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return PanoramaProto.TileOptions.Direction.forNumber(i) != null;
    }
}
