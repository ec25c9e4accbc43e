/*
 * Pairs one stop with the ordered points leading to it, and refuses an empty point list.
 */
package com.google.android.libraries.navigation.internal.routemodel;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.routing4.Stop;

import java.util.List;

public final class RouteSegment2 {
    public final Stop destination;
    public final List<LatLng2> points;

    public RouteSegment2(Stop destination, List<LatLng2> points) {
        this.destination = destination;
        this.points = points;
        // The check runs after assignment, so the constructor throws with "A RouteSegment must
        // contain at least one LatLng" when points is empty.
        Checks.checkArgument(!points.isEmpty(), "A RouteSegment must contain at least one LatLng");
    }
}
