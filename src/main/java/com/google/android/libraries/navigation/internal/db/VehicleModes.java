/*
 * Holds a fixed collection of travel modes and a test for whether a mode is DRIVE or TWO_WHEELER.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.directions.w_2;

public final class VehicleModes {
    public static final eb_2<w_2> SUPPORTED_MODES;

    static {
        w_2 drive = w_2.DRIVE;
        w_2 taxi = w_2.TAXI;
        w_2 twoWheeler = w_2.TWO_WHEELER;
        eb_2.a(drive, taxi, twoWheeler);
        SUPPORTED_MODES = eb_2.a(drive, w_2.WALK, w_2.BICYCLE, twoWheeler);
    }

    public static boolean isMotorizedMode(w_2 travelMode) {
        // TAXI and every other mode, including null, return false.
        return travelMode == w_2.DRIVE || travelMode == w_2.TWO_WHEELER;
    }
}
