/*
 * Provides one shared EnumVerifier that accepts an int only when
 * PanoramaProto.TileOptions.SearchFilter.forNumber maps it to a constant.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class StyleVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new StyleVerifier();

    private StyleVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return PanoramaProto.TileOptions.SearchFilter.forNumber(i) != null;
    }
}
