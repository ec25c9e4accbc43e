package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class PlateTypeVerifier implements ay_2 {

    public static final ay_2 INSTANCE = new PlateTypeVerifier();

    private PlateTypeVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return PlateRestrictionList.PlateRestriction.LicensePlateType.forNumber(number) != null;
    }
}
