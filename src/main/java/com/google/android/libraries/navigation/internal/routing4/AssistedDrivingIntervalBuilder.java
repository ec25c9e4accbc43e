/*
 * Collects the seven values of an AssistedDrivingInterval and turns them into an
 * ImmutableAssistedDrivingInterval. Each setter stores one value and sets its own bit in initBits,
 * and build() succeeds only once all seven bits are set. The copy constructor starts with every
 * bit set, so a builder made from an existing interval can build at once and only the changed
 * values need setting. The setter names differ from the fields they fill: setCount, setDuration,
 * setStartIndex and setEndIndex fill offsetMeters, offsetSeconds, lengthMeters and lengthSeconds,
 * and setReverse, setSpeed and setDistance fill the three polyline visual delay values.
 */
package com.google.android.libraries.navigation.internal.routing4;

final class AssistedDrivingIntervalBuilder extends RouteOptionsBuilder {
    private int offsetMeters;
    private int offsetSeconds;
    private int lengthMeters;
    private int lengthSeconds;
    private boolean hasPolylineVisualDelay;
    private int polylineVisualDelayStartMeters;
    private int polylineVisualDelayEndMeters;
    /**
     * One bit per required value, in declaration order from offsetMeters (0b1) to
     * polylineVisualDelayEndMeters (0b1000000); 0b1111111 means all seven have been set.
     */
    private byte initBits;

    AssistedDrivingIntervalBuilder() {
    }

    /**
     * Copies every value from the source and marks all seven as set, so build() on an unchanged
     * copy returns an equal interval.
     */
    AssistedDrivingIntervalBuilder(AssistedDrivingInterval source) {
        this.offsetMeters = source.getOffsetMeters();
        this.offsetSeconds = source.getOffsetSeconds();
        this.lengthMeters = source.getLengthMeters();
        this.lengthSeconds = source.getLengthSeconds();
        this.hasPolylineVisualDelay = source.hasPolylineVisualDelay();
        this.polylineVisualDelayStartMeters = source.getPolylineVisualDelayStartMeters();
        this.polylineVisualDelayEndMeters = source.getPolylineVisualDelayEndMeters();
        this.initBits = (byte) 0b1111111;
    }

    /**
     * Calling a setter again overwrites the value; its bit stays set.
     */
    @Override
    public RouteOptionsBuilder setCount(int offsetMeters) {
        this.offsetMeters = offsetMeters;
        initBits |= (byte) 0b1;
        return this;
    }

    @Override
    public RouteOptionsBuilder setDuration(int offsetSeconds) {
        this.offsetSeconds = offsetSeconds;
        initBits |= (byte) 0b10;
        return this;
    }

    @Override
    public RouteOptionsBuilder setStartIndex(int lengthMeters) {
        this.lengthMeters = lengthMeters;
        initBits |= (byte) 0b100;
        return this;
    }

    @Override
    public RouteOptionsBuilder setEndIndex(int lengthSeconds) {
        this.lengthSeconds = lengthSeconds;
        initBits |= (byte) 0b1000;
        return this;
    }

    @Override
    public RouteOptionsBuilder setReverse(boolean hasPolylineVisualDelay) {
        this.hasPolylineVisualDelay = hasPolylineVisualDelay;
        initBits |= (byte) 0b10000;
        return this;
    }

    @Override
    public RouteOptionsBuilder setSpeed(int polylineVisualDelayStartMeters) {
        this.polylineVisualDelayStartMeters = polylineVisualDelayStartMeters;
        initBits |= (byte) 0b100000;
        return this;
    }

    @Override
    public RouteOptionsBuilder setDistance(int polylineVisualDelayEndMeters) {
        this.polylineVisualDelayEndMeters = polylineVisualDelayEndMeters;
        initBits |= (byte) 0b1000000;
        return this;
    }

    @Override
    public AssistedDrivingInterval build() {
        // Only a builder with every value set reaches the constructor; a bit that was never set
        // leaves initBits below 0b1111111.
        if (initBits == (byte) 0b1111111) {
            return new ImmutableAssistedDrivingInterval(
                    offsetMeters,
                    offsetSeconds,
                    lengthMeters,
                    lengthSeconds,
                    hasPolylineVisualDelay,
                    polylineVisualDelayStartMeters,
                    polylineVisualDelayEndMeters);
        }
        // Names each unset value, so a builder given only setCount and setDuration (initBits 0b11)
        // fails with "Missing required properties: lengthMeters lengthSeconds
        // hasPolylineVisualDelay polylineVisualDelayStartMeters polylineVisualDelayEndMeters".
        StringBuilder missing = new StringBuilder();
        if ((initBits & (byte) 0b1) == 0) {
            missing.append(" offsetMeters");
        }
        if ((initBits & (byte) 0b10) == 0) {
            missing.append(" offsetSeconds");
        }
        if ((initBits & (byte) 0b100) == 0) {
            missing.append(" lengthMeters");
        }
        if ((initBits & (byte) 0b1000) == 0) {
            missing.append(" lengthSeconds");
        }
        if ((initBits & (byte) 0b10000) == 0) {
            missing.append(" hasPolylineVisualDelay");
        }
        if ((initBits & (byte) 0b100000) == 0) {
            missing.append(" polylineVisualDelayStartMeters");
        }
        if ((initBits & (byte) 0b1000000) == 0) {
            missing.append(" polylineVisualDelayEndMeters");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
