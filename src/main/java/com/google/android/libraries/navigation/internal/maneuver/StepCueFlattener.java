package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.sv.Itinerary;
import com.google.android.libraries.navigation.internal.stepcue.LatLng2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Flattens paired step cues into a list of itineraries. */
public final class StepCueFlattener {

  /**
   * Flattens the output of {@code planRoutePairs} into a list holding one {@link Itinerary} per
   * {@link RoutePair}.
   */
  public static ImmutableList collectStepCues(
      TripPlanner massage, LatLng2 instruction, LatLng2 instructionSecondary) {
    // Produces one itinerary per pair, in the order the planner returned them. If there are no
    // pairs, the result is an empty list.
    List<Itinerary> transientGuidanceData = new ArrayList<>();
    ImmutableList<RoutePair> roadMaps =
        massage.planRoutePairs(instruction, instructionSecondary);

    Iterator<RoutePair> iterator = roadMaps.iterator();

    while (iterator.hasNext()) {
      transientGuidanceData.add(iterator.next().buildRoute());
    }

    return ImmutableList.copyOf(transientGuidanceData);
  }
}
