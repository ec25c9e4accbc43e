/*
 * Holds the seven values of one assisted driving interval as final fields set once in the
 * constructor. Equality compares all seven values through the getters of any
 * AssistedDrivingInterval, the hash mixes the same seven values, and toBuilder returns a fully set
 * builder so copies with changed fields can be made.
 */
package com.google.android.libraries.navigation.internal.routing4;

final class ImmutableAssistedDrivingInterval extends AssistedDrivingInterval {
    private final int offsetMeters;
    private final int offsetSeconds;
    private final int lengthMeters;
    private final int lengthSeconds;
    private final boolean hasPolylineVisualDelay;
    private final int polylineVisualDelayStartMeters;
    private final int polylineVisualDelayEndMeters;

    /**
     * Takes values as given; no range checks are made, so negative offsets or lengths are stored
     * as they are.
     */
    ImmutableAssistedDrivingInterval(
            int offsetMeters,
            int offsetSeconds,
            int lengthMeters,
            int lengthSeconds,
            boolean hasPolylineVisualDelay,
            int polylineVisualDelayStartMeters,
            int polylineVisualDelayEndMeters) {
        this.offsetMeters = offsetMeters;
        this.offsetSeconds = offsetSeconds;
        this.lengthMeters = lengthMeters;
        this.lengthSeconds = lengthSeconds;
        this.hasPolylineVisualDelay = hasPolylineVisualDelay;
        this.polylineVisualDelayStartMeters = polylineVisualDelayStartMeters;
        this.polylineVisualDelayEndMeters = polylineVisualDelayEndMeters;
    }

    @Override
    public int getOffsetMeters() {
        return offsetMeters;
    }

    @Override
    public int getOffsetSeconds() {
        return offsetSeconds;
    }

    @Override
    public int getLengthMeters() {
        return lengthMeters;
    }

    @Override
    public int getLengthSeconds() {
        return lengthSeconds;
    }

    @Override
    public boolean hasPolylineVisualDelay() {
        return hasPolylineVisualDelay;
    }

    @Override
    public int getPolylineVisualDelayStartMeters() {
        return polylineVisualDelayStartMeters;
    }

    @Override
    public int getPolylineVisualDelayEndMeters() {
        return polylineVisualDelayEndMeters;
    }

    @Override
    public String toString() {
        return "AssistedDrivingInterval{"
                + "offsetMeters="
                + offsetMeters
                + ", "
                + "offsetSeconds="
                + offsetSeconds
                + ", "
                + "lengthMeters="
                + lengthMeters
                + ", "
                + "lengthSeconds="
                + lengthSeconds
                + ", "
                + "hasPolylineVisualDelay="
                + hasPolylineVisualDelay
                + ", "
                + "polylineVisualDelayStartMeters="
                + polylineVisualDelayStartMeters
                + ", "
                + "polylineVisualDelayEndMeters="
                + polylineVisualDelayEndMeters
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparing through the getters lets instances of other AssistedDrivingInterval subclasses
        // compare equal when all seven values match.
        if (o instanceof AssistedDrivingInterval) {
            AssistedDrivingInterval that = (AssistedDrivingInterval) o;
            return (this.offsetMeters == that.getOffsetMeters())
                    && (this.offsetSeconds == that.getOffsetSeconds())
                    && (this.lengthMeters == that.getLengthMeters())
                    && (this.lengthSeconds == that.getLengthSeconds())
                    && (this.hasPolylineVisualDelay == that.hasPolylineVisualDelay())
                    && (this.polylineVisualDelayStartMeters
                    == that.getPolylineVisualDelayStartMeters())
                    && (this.polylineVisualDelayEndMeters
                    == that.getPolylineVisualDelayEndMeters());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field in declaration order, so
        // equal intervals get equal hashes and swapping two field values usually changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= offsetMeters;
        h *= 1000003;
        h ^= offsetSeconds;
        h *= 1000003;
        h ^= lengthMeters;
        h *= 1000003;
        h ^= lengthSeconds;
        h *= 1000003;
        // The boolean adds 1231 for true and 1237 for false, the same numbers Boolean.hashCode
        // uses.
        h ^= hasPolylineVisualDelay ? 1231 : 1237;
        h *= 1000003;
        h ^= polylineVisualDelayStartMeters;
        h *= 1000003;
        h ^= polylineVisualDelayEndMeters;
        return h;
    }

    @Override
    public RouteOptionsBuilder toBuilder() {
        // The builder starts with all seven values set, so build() succeeds even if no setter is
        // called.
        return new AssistedDrivingIntervalBuilder(this);
    }
}
