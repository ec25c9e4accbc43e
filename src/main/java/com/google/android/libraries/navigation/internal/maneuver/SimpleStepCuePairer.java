/*
 * Pairs two cue lists in exactly two ways: as given, and merged into one first line over an empty
 * second line; planTrips turns both pairs into itineraries in that order.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.stepcue.LatLng2;
import com.google.android.libraries.navigation.internal.stepcue.StepCueComponent;
import com.google.android.libraries.navigation.internal.stepcue.StepCueListBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A TripPlanner that pairs the two cue lists as given, and also as one merged cue list with an
 * empty second line.
 */
public final class SimpleStepCuePairer implements TripPlanner {
    @Override
    public final ImmutableList<RoutePair> planRoutePairs(
            LatLng2 instruction, LatLng2 title) {
        // The first result keeps the two lists unchanged.
        RoutePair routePairDefault = new RoutePair(instruction, title);

        List<StepCueComponent> landmarkListBuilderElements =
                new ArrayList<>(instruction.getComponents());
        // The merged list copies only the first argument's style, alignment, line limit and text
        // size; the second list's settings are dropped.
        StepCueListBuilder stepCueBuilder = LatLng2.builder()
                .setStyle(instruction.getStyle())
                .setAlignment(instruction.getAlignment())
                .setMaxLines(instruction.getMaxLines())
                .setTextSize(instruction.getTextSize());
        // The first argument's components come first, then the second's, so the merged line reads
        // in the same order as the two lines.
        landmarkListBuilderElements.addAll(title.getComponents());
        stepCueBuilder.setComponents(ImmutableList.copyOf(landmarkListBuilderElements));
        return ImmutableList.of(
                routePairDefault,
                new RoutePair(
                        stepCueBuilder.build(),
                        LatLng2.builder().build())
        );
    }

    @Override
    public final ImmutableList planTrips(LatLng2 instruction, LatLng2 title) {
        // StepCueFlattener calls planRoutePairs with the same arguments and builds one itinerary
        // per pair.
        return StepCueFlattener.collectStepCues(this, instruction, title);
    }
}
