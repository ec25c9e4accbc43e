/*
 * Answers true for a number exactly when
 * AssistedDrivingState.Entry.AssistedDrivingCategory.forNumber returns a constant; the private
 * constructor keeps INSTANCE as the sole object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class TypeVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new TypeVerifier();

    private TypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return AssistedDrivingState.Entry.AssistedDrivingCategory.forNumber(number) != null;
    }
}
