/*
 * Decides whether an int is a valid ClientEvent.Surface number by asking Surface.forNumber. It is
 * exposed as a single shared instance through Surface.getDescriptor.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class SurfaceValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SurfaceValidator();

    @Override
    public final boolean isInRange(int number) {
        // Only the numbers 0..8 yield true. For example, 9 maps to null and so returns false.
        return ClientEvent.Surface.forNumber(number) != null;
    }

    private SurfaceValidator() {
    }
}
