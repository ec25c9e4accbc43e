/*
 * Reports whether a travel mode is exactly WALK; a null mode gives false.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.directions.w_2;

public final class TravelModeUtils {
    public static boolean isWalking(w_2 travelMode) {
        return travelMode == w_2.WALK;
    }
}
