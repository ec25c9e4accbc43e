/*
 * Default SpeedCallbacks whose event hooks do nothing and whose two comparisons are the ones
 * CardStateImpl's isClickable and isAtSpeedLimit call when this instance is the presenter's
 * callbacks.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;

final class NoOpSpeedCallbacks implements SpeedometerPresenter.SpeedCallbacks {
    @Override
    public final void onUpdate() {
    }

    @Override
    public final void onLocationChanged(float f, float g, double d) {
    }

    @Override
    public final void onSpeedChanged(float speed, int limit) {
    }

    /**
     * Worked example: a limit of 50 in MILES counts as over from 55 upward, while a limit of 50 in
     * KILOMETERS needs 60; the comparison is inclusive.
     */
    @Override
    public final boolean isOverSpeedLimit(int currentSpeed, int speedLimit, DistanceSettings.DistanceUnit distanceUnit) {
        // Tolerance above the limit: 5 in miles, 10 in kilometers.
        return (float) currentSpeed >= speedLimit + (distanceUnit == DistanceSettings.DistanceUnit.MILES ? 5 : 10);
    }

    @Override
    public final void onReset() {
    }

    /**
     * Ignores the unit, so 50 against 50 is already true.
     */
    @Override
    public final boolean isAtOrAboveSpeedLimit(int currentSpeed, int speedLimit, DistanceSettings.DistanceUnit distanceUnit) {
        return currentSpeed >= speedLimit;
    }
}
