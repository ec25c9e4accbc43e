package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.config.ClientSettings;
import com.google.android.libraries.navigation.internal.config.ConfigKeys;

/**
 * A stretch of a route on which driving assistance is available.
 */
public abstract class AssistedDrivingInterval {
    /**
     * Offset of this interval from the start of the route, in meters.
     */
    public abstract int getOffsetMeters();

    /**
     * Offset of this interval from the start of the route, in seconds.
     */
    public abstract int getOffsetSeconds();

    /**
     * Length of this interval in meters.
     */
    public abstract int getLengthMeters();

    /**
     * Length of this interval in seconds.
     */
    public abstract int getLengthSeconds();

    public abstract boolean hasPolylineVisualDelay();

    public abstract int getPolylineVisualDelayStartMeters();

    public abstract int getPolylineVisualDelayEndMeters();

    /**
     * Abstract description of one assisted-driving interval and its polyline delay; offset and
     * length are measured in both meters and seconds.
     */
    public abstract RouteOptionsBuilder toBuilder();

    /**
     * Returns the interval length limit from the client settings, 200 by default.
     */
    public static final int getLengthLimit(ClientSettings clientSettings) {
        return clientSettings.getInt(ConfigKeys.ASSISTED_DRIVING_INTERVAL_LENGTH_LIMIT_METERS, 200);
    }

    /**
     * Returns the interval offset limit from the client settings, 150 by default.
     */
    public static final int getOffsetLimit(ClientSettings clientSettings) {
        return clientSettings.getInt(ConfigKeys.ASSISTED_DRIVING_INTERVAL_OFFSET_LIMIT_METERS, 150);
    }

    public static RouteOptionsBuilder builder() {
        // The builder starts with the three visual-delay fields already set, so callers need only
        // supply offsets and lengths. Note that the 200 and 150 here are the delay start and end,
        // not the config limits.
        return new AssistedDrivingIntervalBuilder()
                .setReverse(true)
                .setSpeed(200)
                .setDistance(150);
    }

    /**
     * Offset the coordinates of one interval.
     */
    static AssistedDrivingInterval offset(
            AssistedDrivingInterval interval, int offsetMeters, int offsetSeconds) {
        // Shifts both offsets by the given amounts and copies lengths and delay fields unchanged.
        // For example, with offsetMeters 50 and a shift of 1000, the result has offsetMeters 1050.
        return builder()
                .setCount(interval.getOffsetMeters() + offsetMeters)
                .setStartIndex(interval.getLengthMeters())
                .setDuration(interval.getOffsetSeconds() + offsetSeconds)
                .setEndIndex(interval.getLengthSeconds())
                .setSpeed(interval.getPolylineVisualDelayStartMeters())
                .setDistance(interval.getPolylineVisualDelayEndMeters())
                .setReverse(interval.hasPolylineVisualDelay())
                .build();
    }
}
