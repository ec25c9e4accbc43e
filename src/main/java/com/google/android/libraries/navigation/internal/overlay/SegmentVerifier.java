/*
 * Provides one shared EnumVerifier whose isInRange is true only when
 * PanoramaProto.ViewRequest.CubeFace.forNumber returns non-null.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class SegmentVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SegmentVerifier();

    private SegmentVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return PanoramaProto.ViewRequest.CubeFace.forNumber(i) != null;
    }
}
