/*
 * Builds and keeps current the RoutePath for one segment of a route. The constructor picks the
 * segment's step range, creates one status source per step through the given TripSettings, and
 * sets the destination, id and duration on a builder that is kept in a field. getTripState
 * collects each source's current status into the path's steps. updateState first refreshes the id
 * and elapsed duration (first segment only), then forwards the new route state to every source, so
 * a later getTripState reflects it.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.instruction.PathController;
import com.google.android.libraries.navigation.internal.instruction.StatusSource;
import com.google.android.libraries.navigation.internal.instruction.TripSettings;
import com.google.android.libraries.navigation.internal.sv.Destination;
import com.google.android.libraries.navigation.internal.sv.RoutePath;
import com.google.android.libraries.navigation.internal.sv.RoutePathBuilder;
import com.google.android.libraries.navigation.internal.sv.TripConfig;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.state.RouteState;

import java.util.Iterator;

import org.joda.time.Duration;

/**
 * Guidance controller that manages the state of a segment. Builds a RoutePath that contains a step
 * for each maneuver in the segment.
 */
final class RouteSegmentCue implements PathController {

  /**
   * Kept across calls so the destination, id and duration set earlier survive; getTripState only
   * replaces the steps.
   */
  private final RoutePathBuilder cueBuilder = RoutePath.builder();
  private final int segmentIndex;
  /**
   * One status source per step of this segment, in step order; assigned once in the constructor
   * and only read afterwards.
   */
  private ImmutableList<StatusSource> segmentCues = ImmutableList.of();
  private int lastStepIndex = 0;

  RouteSegmentCue(
      RouteState routeState,
      TripSettings configProvider,
      int segment) {
    segmentIndex = segment;
    Route routePathSet = routeState.route;
    dt_2 builder = ImmutableList.builder();

    int firstStepIndex;
    int lastStepIndexPlusOne;
    Origin[] instructionList = routePathSet.getSteps();
    int len = routePathSet.steps.length;
    // Limits the steps to this segment when the route marks where segments end.
    if (instructionList.length > 0) {
      // The range runs from just after the previous entry's index through this entry's index; for
      // entries with indices 4 and 9, segment 0 covers steps 0 to 4 and segment 1 covers steps 5
      // to 9.
      if (segment == 0) {
        // The first segment has no previous segment to use as the "starting point".
        firstStepIndex = 0;
      } else {
        firstStepIndex = instructionList[segment - 1].index + 1;
      }
      lastStepIndexPlusOne = instructionList[segment].index + 1;
    } else {
      // With no entries the segment spans every step of the route.
      firstStepIndex = 0;
      lastStepIndexPlusOne = len;
    }
    for (int i = firstStepIndex; i < lastStepIndexPlusOne; i++) {
      // Creates a statusSource and adds it to the segmentList.
      builder.a(configProvider.createSource(routeState, i));
    }
    this.segmentCues = (ImmutableList) builder.a();

    int totalDurationInSeconds = 0;
    // Segment n leads to stop n + 1; when the stop has no name, its display name is used instead.
    Stop stop = routePathSet.getStop(segmentIndex + 1);
    String name = stop.getName();
    cueBuilder.setDestination(
        Destination.builder()
            .setName(name == null ? stop.getDisplayName(true) : name)
            .build());

    // Later segments get id 0 and a fixed duration equal to the sum of their steps' durations,
    // e.g. 120 + 45 seconds gives 165 seconds.
    if (segment != 0) {
      cueBuilder.setId(0);
      for (int i = firstStepIndex; i < lastStepIndexPlusOne; i++) {
        totalDurationInSeconds += routePathSet.steps[i].duration;
      }
      cueBuilder.setDuration(Duration.standardSeconds(totalDurationInSeconds));
    } else {
      // The first segment tracks progress: its id is the current step's index (left unset when
      // there is no current step) and its duration is the elapsed time.
      Origin currentStep = routeState.currentStep;
      if (currentStep != null) {
        int j = currentStep.index;
        lastStepIndex = j;
        cueBuilder.setId(j);
      }
      cueBuilder.setDuration(Duration.standardSeconds(routeState.getElapsedSeconds()));
    }
  }

  /**
   * Asks every source for its status on each call, so the result follows the latest updateState.
   */
  @Override
  public final RoutePath getTripState() {
    dt_2 builderForThisSegment = ImmutableList.builder();
    Iterator i = segmentCues.iterator();
    while (i.hasNext()) {
      TripConfig status = ((StatusSource) i.next()).getStatus();
      builderForThisSegment.a(status);
    }
    return cueBuilder.setSteps((ImmutableList) builderForThisSegment.a()).build();
  }

  @Override
  public final void updateState(RouteState routeState) {
    Origin step = routeState.currentStep;
    // Repeats the constructor's first-segment bookkeeping so the id and duration follow the
    // vehicle; other segments keep their fixed values.
    if (segmentIndex == 0) {
      if (step != null) {
        int i = step.index;
        lastStepIndex = i;
        cueBuilder.setId(i);
      }
      cueBuilder.setDuration(Duration.standardSeconds(routeState.getElapsedSeconds()));
    }

    Iterator i = segmentCues.iterator();
    while (i.hasNext()) {
      ((StatusSource) i.next()).updateStatus(routeState);
    }
  }
}
