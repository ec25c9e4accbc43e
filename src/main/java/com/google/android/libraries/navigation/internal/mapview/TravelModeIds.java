/*
 * Integer ids for travel modes, plus a mapping from TravelMode2 to those ids.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;

public final class TravelModeIds {

    public static final int DRIVING = 1;
    public static final int WALKING = 2;
    public static final int OTHER = 3;
    private static final int[] ALL = allModes();

    public static int modeId(TravelMode2 travelMode) {
        // Only WALK maps to WALKING. Every other mode, null included, maps to DRIVING, so OTHER is
        // never returned here.
        return travelMode == TravelMode2.WALK ? WALKING : DRIVING;
    }

    private static int[] allModes() {
        int[] iArray = new int[3];
        iArray[0] = DRIVING;
        iArray[1] = WALKING;
        iArray[2] = OTHER;
        return iArray;
    }

}
