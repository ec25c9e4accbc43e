/*
 * Provides one shared EnumVerifier that accepts an int only when
 * PanoramaProto.PanoramaData.Provider2.forNumber maps it to a constant.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class PointTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new PointTypeVerifier();

    private PointTypeVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return PanoramaProto.PanoramaData.Provider2.forNumber(i) != null;
    }
}
