/*
 * Lists the fuel or energy kinds a vehicle can report, each with a fixed integer code from 0 to
 * 12.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;

public enum FuelType {
    UNKNOWN(0),
    UNLEADED(1),
    LEADED(2),
    DIESEL_1(3),
    DIESEL_2(4),
    BIODIESEL(5),
    E85(6),
    LPG(7),
    CNG(8),
    LNG(9),
    ELECTRIC(10),
    HYDROGEN(11),
    OTHER(12);
    
    /**
     * Maps each code back to its constant. The keys mirror the constructor arguments one for one,
     * so a new constant needs a matching put here.
     */
    private static final CategoryMap<Integer, FuelType> CODE_TO_FUEL_TYPE = new CategoryMapBuilder().put(0, UNKNOWN).put(1, UNLEADED).put(2, LEADED).put(3, DIESEL_1).put(4, DIESEL_2).put(5, BIODIESEL).put(6, E85).put(7, LPG).put(8, CNG).put(9, LNG).put(10, ELECTRIC).put(11, HYDROGEN).put(12, OTHER).build();
    /**
     * toCodes reads this field rather than ordinal(), so reordering the constants keeps their
     * codes as long as the arguments stay the same.
     */
    public final int code;

    FuelType(int i) {
        this.code = i;
    }
}
