/*
 * Returns true only for ints AlertSettings.ToneType.forNumber maps, 0 through 11, so 12 or -1 give
 * false; one shared INSTANCE is used.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ToneTypeVerifier
implements ay_2 {
    public static final ay_2 INSTANCE;

    static {
        INSTANCE = new ToneTypeVerifier();
    }

    private ToneTypeVerifier() {
    }

    @Override
    public final boolean a(int n) {
        return AlertSettings.ToneType.forNumber(n) != null;
    }
}
