package com.google.android.libraries.navigation.internal.session6;

import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;

/** Utility functions for speed thresholds. */
public final class SpeedMath {

    /** Scales {@code speed + 100} by {@code factor} percent. */
    public static float applyFactor(float speed, int factor) {
        // For speed 50 and factor 110: 110 * 150 / 100 = 165. The 100 is added before scaling.
        return factor * (speed + 100.0F) / 100.0F;
    }

    /** Returns the threshold plus the base margin for the given speed units. */
    public static int addUnitBase(int sfThreshold, DistanceSettings.DistanceUnit distanceUnit) {
        // Only MILES gets the smaller margin of 10; every other unit, including null, gets 20.
        if (distanceUnit == DistanceSettings.DistanceUnit.MILES) {
            return sfThreshold + 10;
        }
        return sfThreshold + 20;
    }

    /** Returns the step plus the step margin for the given speed units. */
    public static int addUnitStep(int sfStep, DistanceSettings.DistanceUnit unit) {
        // Only MILES gets a step margin of 5; any other unit gets 10.
        if (unit == DistanceSettings.DistanceUnit.MILES) {
            return sfStep + 5;
        }
        return sfStep + 10;
    }
}
