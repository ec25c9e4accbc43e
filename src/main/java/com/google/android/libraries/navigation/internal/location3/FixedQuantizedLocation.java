/*
 * Immutable value holding a latitude, longitude and accuracy radius in meters, set at construction
 * and returned unchanged by the getters; equality and hashing both work on the exact bit patterns
 * of the three doubles.
 */
package com.google.android.libraries.navigation.internal.location3;

final class FixedQuantizedLocation extends QuantizedLocation {
    private final double latitude;
    private final double longitude;
    private final double accuracyMeters;

    FixedQuantizedLocation(double latitude, double longitude, double accuracyMeters) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracyMeters = accuracyMeters;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality accepts any QuantizedLocation, not only this subclass, and reads the other side
        // through its getters; comparing doubleToLongBits instead of == makes NaN equal to NaN and
        // tells 0.0 from -0.0, so latitude -0.0 differs from latitude 0.0.
        if (other == this) return true;
        if (!(other instanceof QuantizedLocation)) return false;
        other = (QuantizedLocation) other;
        if ((Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(((QuantizedLocation) other).getLatitude())) &&
                (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(((QuantizedLocation) other).getLongitude())) &&
                (Double.doubleToLongBits(this.accuracyMeters) == Double.doubleToLongBits(((QuantizedLocation) other).getAccuracyMeters())))
            return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Each double's 64-bit pattern is folded to 32 bits by XOR of its high and low halves and
        // mixed in with multiplier 1000003, so two FixedQuantizedLocation values that equals
        // accepts get the same hash.
        return ((((int) (Double.doubleToLongBits(this.latitude) ^ Double.doubleToLongBits(this.latitude) >>> 32) ^ 0xF4243) * 1000003 ^
                (int) (Double.doubleToLongBits(this.longitude) ^ Double.doubleToLongBits(this.longitude) >>> 32)) * 1000003 ^
                (int) (Double.doubleToLongBits(this.accuracyMeters) ^ Double.doubleToLongBits(this.accuracyMeters) >>> 32));
    }

    @Override
    public final double getAccuracyMeters() {
        return this.accuracyMeters;
    }

    @Override
    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public final String toString() {
        double lat = this.latitude;
        double lng = this.longitude;
        double accuracy = this.accuracyMeters;
        return "S2QuantizedLocation{latitude=" + lat + ", longitude=" + lng + ", accuracyMeters=" + accuracy + "}";
    }
}
