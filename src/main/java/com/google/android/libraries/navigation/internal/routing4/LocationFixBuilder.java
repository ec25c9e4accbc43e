/*
 * Declares the setters of a Waypoint2 builder; build() asks the subclass for a Waypoint2 through
 * buildUnchecked and then checks that its position is set, so a builder whose position was never
 * given cannot produce a Waypoint2.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery;

/**
 * Builder for building Waypoint2s.
 */
public abstract class LocationFixBuilder {
    public abstract LocationFixBuilder setPosition(LatLng2 position);

    public abstract LocationFixBuilder setTimestampMillis(long timestampMillis);

    public abstract LocationFixBuilder setSource(PlaceQuery.ImprecisionType source);

    public abstract LocationFixBuilder setSequence(int sequence);

    public final Waypoint2 build() {
        Waypoint2 build = buildUnchecked();
        Checks.checkNotNull(build.getPosition(), "Missing required position.");
        return build;
    }

    /**
     * Subclasses build without checking; callers outside this class should use build(), which adds
     * the position check.
     */
    abstract Waypoint2 buildUnchecked();
}
