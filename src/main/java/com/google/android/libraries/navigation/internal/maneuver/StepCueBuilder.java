/*
 * Keeps the displayed status of one route step in line with the route state. The constructor picks
 * the step and a step config builder, then runs updateCue once so getStatus is valid at once.
 * updateCue decides whether this step is past, current or upcoming relative to the route's current
 * step, and sets from that the rerouting flag, the flipped announcement, the instruction options,
 * the enabled and active flags, the name and the label. updateStatus swaps in a new route state
 * and runs updateCue again; getStatus builds a config from the builder each time.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.instruction.BadgeProvider;
import com.google.android.libraries.navigation.internal.instruction.ManeuverProvider;
import com.google.android.libraries.navigation.internal.instruction.StatusSource;
import com.google.android.libraries.navigation.internal.instruction.StepListFactory;
import com.google.android.libraries.navigation.internal.instruction.TripControllerOptions;
import com.google.android.libraries.navigation.internal.instruction.TripUpdateFactory;
import com.google.android.libraries.navigation.internal.camera4.ManeuverType;
import com.google.android.libraries.navigation.internal.sv.RouteOptions;
import com.google.android.libraries.navigation.internal.sv.TripConfig;
import com.google.android.libraries.navigation.internal.sv.TripConfigBuilder;
import com.google.android.libraries.navigation.internal.res.StringRes2;
import com.google.android.libraries.navigation.internal.routing4.NavStepFactory;
import com.google.android.libraries.navigation.internal.routing4.NoticeEntry;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.state.RouteState;
import com.google.android.libraries.navigation.internal.stepcuetext.GuidanceStepCueFactory;

/** Keeps the status of a single step of a route up to date with the route state. */
public final class StepCueBuilder implements StatusSource {

  private final Context context;
  private final Origin step;
  private final TripUpdateFactory tripUpdateFactory;
  private final TripControllerOptions options;
  private final TripConfigBuilder configBuilder;
  /**
   * Replaced on each updateStatus; updateCue reads only this field, so it must be set first.
   */
  private RouteState routeState;

  StepCueBuilder(
      Context context,
      RouteState routeState,
      int stepIndex,
      BadgeProvider headerIconProvider,
      TripUpdateFactory tripUpdateFactory,
      TripControllerOptions options,
      ManeuverProvider maneuverProvider,
      StepListFactory laneFactory) {
    this.step = routeState.route.steps[stepIndex];
    this.routeState = routeState;
    this.context = context;
    this.tripUpdateFactory = tripUpdateFactory;
    this.options = options;
    this.configBuilder =
        GuidanceStepCueFactory.createStepBuilder(
            step, headerIconProvider, maneuverProvider, laneFactory);

    configBuilder.setLimit(stepIndex);

    // Fills every field of the builder before anyone can call getStatus.
    updateCue();
  }

  private void updateCue() {
    // Retrieves the current step.
    Origin currentStep = routeState.currentStep;

    // Whether this step lies before the current step, or is the current step.
    boolean isPastStep = currentStep != null && step.index < currentStep.index;
    // With no current step both flags are false, so the step is handled as upcoming.
    boolean isAtStep =
        currentStep != null && step.index == currentStep.index;

    // Only upcoming steps that have a notice get this flag.
    configBuilder.setRerouting(
        !isAtStep
            && !isPastStep
            && step.notice != null);

    final NoticeEntry notice = NavStepFactory.findAnnouncementInstruction(step);

    // The current step flips to its announcement once elapsedMs exceeds 4900.
    boolean isFlipping =
        isAtStep && routeState.elapsedMs > 4900 && notice != null;
    // The announcement is built lazily from the step, the notice and the state-based primary plus
    // secondary text.
    if (isFlipping) {
      final RouteOptions routeOptions = options.getInstructionForState(routeState);
      configBuilder.setAlternatives(
          cf_2.a(
              () ->
                  tripUpdateFactory.createUpdate(
                      step, notice, routeOptions.getPrimaryText() + routeOptions.getSecondaryText())));
    }
    configBuilder.setFlagged(isFlipping);

    RouteOptions routeOptions;
    // The current step uses state-based options, past steps the general ones, and upcoming steps
    // options computed for this step.
    if (isAtStep) {
      routeOptions = options.getInstructionForState(routeState);
    } else if (isPastStep) {
      routeOptions = options.getInstruction();
    } else {
      routeOptions = options.getInstructionForRoute(step);
    }

    // A departure step overrides any choice above with empty options, so its name later falls back
    // to the bare step name.
    if (step.maneuverType.equals(ManeuverType.DEPART)) {
      // Departure steps get empty options.
      routeOptions = RouteOptions.builder().build();
    }

    // Sets the instructions.
    configBuilder.setOptions(routeOptions);

    // Enabled requires no flip, distance from the previous step, and the step being past or
    // current with shouldKeep true; an upcoming step is never enabled.
    boolean enabled =
        !isFlipping
            && NavStepFactory.isDistantFromPrevious(step)
            && (isPastStep || (isAtStep && NavStepFactory.shouldKeep(step, routeState.isForward)));

    // Built before setActive so the junction check sees the options and alternatives set above;
    // unlike enabled, an upcoming step can be active when shouldKeep holds.
    boolean active =
        configBuilder.build().getJunctions().isPresent()
            && !isFlipping
            && (isPastStep || NavStepFactory.shouldKeep(step, routeState.isForward));

    configBuilder
        .setActive(active)
        .setEnabled(enabled);

    // Generates the step name.
    String name = step.name;

    // When the primary and tertiary text are non-empty, the name becomes that text, the separator
    // string and the step name, e.g. "Turn left", separator, "Main St"; otherwise just the step
    // name.
    String tempString = routeOptions.getPrimaryText() + routeOptions.getTertiaryText();
    if (!tempString.isEmpty()) {
      String after = context.getResources().getString(StringRes2.stepSeparator);
      configBuilder.setName(tempString + after + name);
    } else {
      configBuilder.setName(name);
    }

    // Sets the label from the step name.
    configBuilder.setLabel(context.getString(StringRes2.stepLabel, name));
  }

  /**
   * Builds a fresh config on each call, reflecting the last updateCue.
   */
  @Override
  public final TripConfig getStatus() {
    return configBuilder.build();
  }

  @Override
  public final void updateStatus(RouteState routeState) {
    this.routeState = routeState;
    updateCue();
  }
}
