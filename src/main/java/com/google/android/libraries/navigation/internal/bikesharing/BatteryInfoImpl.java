/*
 * Immutable value that holds a battery percentage and a remaining distance, with equality, hashing
 * and text built from both fields.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;

import java.util.Objects;

final class BatteryInfoImpl extends BatteryInfo {
    private final int percentage;
    private final DistanceSettings remainingDistance;

    BatteryInfoImpl(DistanceSettings distanceSettings, int i) {
        // The distance is required, so equals and hashCode can call it without null checks. The
        // percentage is stored unchecked, so any int is kept, negatives included.
        this.remainingDistance = Objects.requireNonNull(distanceSettings, "Null remainingDistance");
        this.percentage = i;
    }

    @Override
    public final int getPercentage() {
        return this.percentage;
    }

    @Override
    public final DistanceSettings getRemainingDistance() {
        return this.remainingDistance;
    }

    @Override
    public final String toString() {
        String strValueOf = String.valueOf(this.remainingDistance);
        int i = this.percentage;
        // The added 48 is only an initial capacity. The fixed text plus a long negative percentage
        // can exceed it, and the builder then grows.
        StringBuilder sb = new StringBuilder(strValueOf.length() + 48);
        sb.append("BatteryInfo{remainingDistance=");
        sb.append(strValueOf);
        sb.append(", percentage=");
        sb.append(i);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any BatteryInfo, not only this class, and compares through its getters, so
        // another subclass with equal fields compares equal from this side.
        if (obj instanceof BatteryInfo) {
            BatteryInfo batteryInfo = (BatteryInfo) obj;
            if (this.remainingDistance.equals(batteryInfo.getRemainingDistance()) && this.percentage == batteryInfo.getPercentage()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the distance hash with 1000003, multiplies by 1000003 with int wraparound, then
        // XORs in the percentage, so equal objects hash alike.
        return ((this.remainingDistance.hashCode() ^ 1000003) * 1000003) ^ this.percentage;
    }
}
