/*
 * Provides one shared EnumVerifier that accepts an int only when
 * PanoramaProto.PanoramaData.ProjectionKind.forNumber returns a constant for it.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class LabelVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new LabelVerifier();

    private LabelVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return PanoramaProto.PanoramaData.ProjectionKind.forNumber(i) != null;
    }
}
