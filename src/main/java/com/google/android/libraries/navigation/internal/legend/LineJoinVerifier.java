/*
 * Accepts an int exactly when LineJoin.forNumber maps it to a constant, so 0, 1 and 2 pass and 3
 * fails; one instance is built at class load.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class LineJoinVerifier implements ay_2 {
    public static final ay_2 INSTANCE;
    private LineJoinVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return LineJoin.forNumber(value) != null;
    }

    static {
        INSTANCE = new LineJoinVerifier();
    }
}
