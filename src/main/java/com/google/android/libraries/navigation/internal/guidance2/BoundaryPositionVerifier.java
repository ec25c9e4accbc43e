/*
 * Checks whether an int is a known BoundaryPosition number: a(number) is true exactly when
 * BoundaryPosition.forNumber returns non-null, so for 0, 1 and 2.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class BoundaryPositionVerifier implements ay_2 {

    public static final ay_2 INSTANCE = new BoundaryPositionVerifier();

    private BoundaryPositionVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return RestrictionInfo.RestrictionRule.RuleBoundary.BoundaryPosition.forNumber(number) != null;
    }
}
