/*
 * Describes a vehicle battery as a percentage plus a remaining distance. create() builds a
 * BatteryInfoImpl, which rejects a null distance.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;

public abstract class BatteryInfo {
    public abstract int getPercentage();

    public abstract DistanceSettings getRemainingDistance();

    public static BatteryInfo create(DistanceSettings distanceSettings, int i) {
        return new BatteryInfoImpl(distanceSettings, i);
    }
}
