/*
 * Provides one shared EnumVerifier that accepts an int only when
 * PanoramaProto.PanoramaData.Environment2.forNumber returns a constant for it.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class TileVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new TileVerifier();

    private TileVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return PanoramaProto.PanoramaData.Environment2.forNumber(i) != null;
    }
}
