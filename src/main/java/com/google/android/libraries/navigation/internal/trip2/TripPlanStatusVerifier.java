/*
 * Singleton range check for TripPlanStatus numbers: isInRange is true exactly when
 * TripPlanStatus.forNumber(i) returns a constant.
 */
package com.google.android.libraries.navigation.internal.trip2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class TripPlanStatusVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new TripPlanStatusVerifier();

    private TripPlanStatusVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return TripPlanStatus.forNumber(i) != null;
    }
}
