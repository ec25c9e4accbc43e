/*
 * Converts a list of fuel types into their integer codes.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;

public final class FuelTypes {
    static {
        ImmutableSet.of("GMC", "CHEVROLET", "BUICK", "CADILLAC", "BRIGHTDROP");
        ImmutableSet.of("RENAULT", "DACIA");
    }

    /**
     * Keeps the list's order and any duplicates, and an empty list gives an empty array; for
     * example, [DIESEL_1, ELECTRIC] becomes {3, 10}.
     */
    public static int[] toCodes(ImmutableList<FuelType> fuelTypes) {
        int[] codes = new int[fuelTypes.size()];
        for (int i = 0; i < fuelTypes.size(); i++) {
            codes[i] = fuelTypes.get(i).code;
        }
        return codes;
    }
}
