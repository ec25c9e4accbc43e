/*
 * Turns two fixed points into an itinerary: buildRoute passes the origin and then the destination
 * through StepCueTextFormatter and sets the two results, in that order, as the itinerary's
 * sections.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.Itinerary;
import com.google.android.libraries.navigation.internal.stepcue.LatLng;
import com.google.android.libraries.navigation.internal.stepcuetext.StepCueTextFormatter;

/** Holds an origin and a destination. */
public final class RoutePair {
    private final LatLng origin;
    private final LatLng destination;

    public RoutePair(LatLng origin, LatLng destination) {
        this.origin = origin;
        this.destination = destination;
    }

    /**
     * Builds a new itinerary on each call, and the section list always has two entries with the
     * origin first, even when both points are equal.
     */
    public Itinerary buildRoute() {
        return Itinerary.builder()
                .setSections(
                        ImmutableList.of(
                                StepCueTextFormatter.formatCueText(origin),
                                StepCueTextFormatter.formatCueText(destination)))
                .build();
    }
}
