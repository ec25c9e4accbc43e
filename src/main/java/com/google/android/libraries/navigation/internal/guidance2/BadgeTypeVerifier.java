/*
 * Accepts an int exactly when BadgeInfo.BadgeType.forNumber knows it, so 0 and 1 pass and every
 * other number fails; the private constructor leaves one shared instance.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class BadgeTypeVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new BadgeTypeVerifier();

    private BadgeTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return BadgeInfo.BadgeType.forNumber(number) != null;
    }
}
