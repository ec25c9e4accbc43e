/*
 * Accepts an integer exactly when Step.Traffic.forNumber returns a non-null constant, using one
 * shared instance that holds no state.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class TrafficVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new TrafficVerifier();

    private TrafficVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return Step.Traffic.forNumber(number) != null;
    }
}
