/*
 * Accepts a number when AudienceConfig.Audience.forNumber returns a constant for it, so 0 to 3
 * pass and, for example, 4 fails.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class AudienceVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new AudienceVerifier();

    private AudienceVerifier() {
        super();
    }

    @Override
    public final boolean a(int number) {
        return AudienceConfig.Audience.forNumber(number) != null ? true : false;
    }
}
