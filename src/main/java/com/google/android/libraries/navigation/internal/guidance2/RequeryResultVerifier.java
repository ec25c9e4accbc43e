/*
 * Checks numbers against RerouteRequest.RequeryResult, accepting 1 to 3 and rejecting the rest, 0
 * included; callers share the single INSTANCE because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RequeryResultVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new RequeryResultVerifier();

    private RequeryResultVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return RerouteRequest.RequeryResult.forNumber(number) != null;
    }
}
