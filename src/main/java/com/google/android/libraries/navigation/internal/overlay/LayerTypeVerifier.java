/*
 * Provides one shared EnumVerifier that accepts an int only if
 * PanoramaProto.TileOptions.Thumbnail.ThumbnailType.forNumber maps it to a non-null constant.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class LayerTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new LayerTypeVerifier();

    private LayerTypeVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return PanoramaProto.TileOptions.Thumbnail.ThumbnailType.forNumber(i) != null;
    }
}
