/*
 * Defines a position with a timestamp, source and sequence number, and starts builders with a
 * timestamp of 0, a sequence of 0 and a null source.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery;

public abstract class Waypoint2 {
    public abstract LatLng2 getPosition();

    public abstract long getTimestampMillis();

    public abstract PlaceQuery.ImprecisionType getSource();

    public abstract int getSequence();

    static LocationFixBuilder newBuilder() {
        // Only the position is left unset, so a caller must set it before build(), whose check
        // rejects a missing position.
        return new DeviceCapability().setTimestampMillis(0L).setSequence(0).setSource(null);
    }
}
