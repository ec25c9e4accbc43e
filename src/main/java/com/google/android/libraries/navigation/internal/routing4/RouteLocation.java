/*
 * Creates route locations through create, which hands the position, the offset and a fixed size
 * bound to IoUtils.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

import java.io.Serializable;

public abstract class RouteLocation implements Serializable {
    public abstract LatLng2 getPosition();

    public abstract int getOffset();

    public abstract int getCount();

    /**
     * Builds a RouteLocation.
     */
    public static RouteLocation create(LatLng2 position, int offset) {
        return createWithLimit(position, offset, 200);
    }

    private static RouteLocation createWithLimit(LatLng2 position, int offset, int maxCustomRouteSize) {
        // Math.max(10, 200) is 200, so every location is built with a bound of 200.
        int maxLocations = Math.max(10, 200);
        return new IoUtils(position, offset, maxLocations);
    }
}
