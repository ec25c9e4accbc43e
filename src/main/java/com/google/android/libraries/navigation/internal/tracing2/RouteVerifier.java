/*
 * Accepts an integer exactly when Step.Kind.forNumber maps it to a non-null constant, using one
 * shared instance without state.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RouteVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new RouteVerifier();

    private RouteVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return Step.Kind.forNumber(number) != null;
    }
}
