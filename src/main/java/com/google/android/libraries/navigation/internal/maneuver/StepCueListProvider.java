/*
 * Builds the badge itineraries for a route step. It fetches the step's two-line headers twice,
 * once for the first line and once for the second, turns each into a cue list, and hands both
 * lists to a CrossStepCuePairer, which pairs prefixes of the first line with prefixes of the
 * second. planTrips then turns each pair into an Itinerary. Each list is built inside a tracing
 * section that try-with-resources closes.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.instruction.BadgeProvider;
import com.google.android.libraries.navigation.internal.routeservice.HeaderIconProvider;
import com.google.android.libraries.navigation.internal.sv.Itinerary;
import com.google.android.libraries.navigation.internal.sv.SectionItem;
import com.google.android.libraries.navigation.internal.model.SectionItemType;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.stepcue.LatLng2;
import com.google.android.libraries.navigation.internal.stepcue.StepCueComponent;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

/** Utility that generates a step cue list for a navstep. */
public final class StepCueListProvider implements BadgeProvider {

  private final HeaderIconProvider headerIconProvider;
  /**
   * The pairer holds no state, so one instance serves every call.
   */
  private final TripPlanner planner = new CrossStepCuePairer();

  public StepCueListProvider(HeaderIconProvider headerIconProvider) {
    this.headerIconProvider = headerIconProvider;
  }

  /** Generates the step cue list for the first line. */
  private LatLng2 getPrimaryStepCueList(Origin step) {
    try (TraceScope traceScope =
        Tracing.beginSection("StepCueControllerImpl.getPrimaryStepCueList")) {
      HeaderIconProvider.Headers headers =
          headerIconProvider.getHeaders(
              step, HeaderIconProvider.Style.TWO_LINES);

      InstructionBuilder instructionBuilder = new InstructionBuilder();
      // Without primary lines the first line falls back to the step's plain text, so it is never
      // empty.
      if (headers.primaryLines.isEmpty()) {
        return createTextualCue(step);
      }
      headerIconProvider.appendCues(
          headers.primaryLines, headers.primaryOptions, true, null, instructionBuilder);
      return instructionBuilder.build();
    }
  }

  /** Falls back to a cue list holding only the step's text. */
  private static LatLng2 createTextualCue(Origin origin) {
    // A single TEXTUAL item in a single component; as this is not a road badge or exit number, the
    // pairer does not treat this line as badge-only.
    SectionItem component =
        SectionItem.builder(SectionItemType.TEXTUAL).setText(origin.text).build();
    StepCueComponent textualInstruction = StepCueComponent.builder().addItem(component).build();
    return LatLng2.builder().addComponent(textualInstruction).build();
  }

  /** Generates the step cue list for the second line. */
  private LatLng2 getSecondaryStepCueList(Origin step) {
    try (TraceScope traceScope =
        Tracing.beginSection("StepCueControllerImpl.getSecondaryStepCueList")) {
      HeaderIconProvider.Headers headers =
          headerIconProvider.getHeaders(
              step, HeaderIconProvider.Style.TWO_LINES);

      InstructionBuilder instructionBuilder = new InstructionBuilder();
      // Unlike the first line there is no fallback, so the second list may have no components.
      headerIconProvider.appendCues(
          headers.secondaryLines, headers.secondaryOptions, true, null, instructionBuilder);
      return instructionBuilder.build();
    }
  }

  @Override
  public final ImmutableList<Itinerary> getBadge(Origin step) {
    // The first line is built before the second, as the argument order makes Java evaluate them.
    return planner.planTrips(getPrimaryStepCueList(step), getSecondaryStepCueList(step));
  }
}
