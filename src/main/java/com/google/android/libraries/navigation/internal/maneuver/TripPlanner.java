/*
 * Planning contract between two points: one method returns a list of route pairs and the other a
 * list of itineraries, both immutable and both taking the origin first.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.Itinerary;
import com.google.android.libraries.navigation.internal.stepcue.LatLng;

public interface TripPlanner {
    ImmutableList<RoutePair> planRoutePairs(LatLng origin, LatLng destination);

    ImmutableList<Itinerary> planTrips(LatLng origin, LatLng destination);
}
