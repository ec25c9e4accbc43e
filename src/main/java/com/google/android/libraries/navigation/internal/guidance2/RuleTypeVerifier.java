/*
 * Checks whether an int is a known RuleType number: a(number) is true exactly when
 * RuleType.forNumber is non-null, that is for 0 through 5.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RuleTypeVerifier implements ay_2 {

    public static final ay_2 INSTANCE = new RuleTypeVerifier();

    private RuleTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return RestrictionInfo.RestrictionRule.RuleType.forNumber(number) != null;
    }
}
