package com.google.android.libraries.navigation.internal.acw;

import com.google.android.libraries.navigation.internal.style.ay_2;

/** Accepts exactly the numbers that map to a {@link RoadSign.SignType} constant. */
final class SignTypeVerifier implements ay_2 {

    public static final ay_2 INSTANCE = new SignTypeVerifier();

    private SignTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return RoadSign.SignType.forNumber(number) != null;
    }
}
