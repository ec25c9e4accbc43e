/*
 * Accepts an int only when DetailLevel.forNumber maps it to a constant, so 0 through 3 pass and 4
 * fails. The private constructor leaves INSTANCE as the only instance.
 */
package com.google.android.libraries.navigation.internal.detail;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class DetailLevelVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new DetailLevelVerifier();

    private DetailLevelVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return DetailLevel.forNumber(number) != null;
    }
}
