/*
 * Reports an int as in range only when RenderSettings.ImageFormat2.forNumber maps it to a
 * constant, which holds for 0, 1 and 2; 3 returns false.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ImageFormatVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ImageFormatVerifier();

    private ImageFormatVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return RenderSettings.ImageFormat2.forNumber(i) != null;
    }
}
