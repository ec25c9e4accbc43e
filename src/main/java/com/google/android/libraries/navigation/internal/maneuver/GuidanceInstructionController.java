/*
 * Turns each GuidedNavState update into step status on one shared Step builder: first a status
 * kind and localized text, then the current Trip, then a Panel built from that Trip and the
 * update. Trip progress comes from a TripController, which is created through the provider when
 * the route changes and otherwise updated in place. Every created controller receives the same
 * DistanceFormatter, and setDistanceUnits changes that one formatter.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import android.content.Context;

import com.google.android.libraries.navigation.internal.events3.GuidedNavState;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.instruction.PanelFactory;
import com.google.android.libraries.navigation.internal.instruction.TripController;
import com.google.android.libraries.navigation.internal.instruction.TripControllerOptions;
import com.google.android.libraries.navigation.internal.instruction.TripControllerProvider;
import com.google.android.libraries.navigation.internal.instructionmodel.Panel;
import com.google.android.libraries.navigation.internal.sv.Step;
import com.google.android.libraries.navigation.internal.sv.Trip;
import com.google.android.libraries.navigation.internal.listener2.GuidanceListener;
import com.google.android.libraries.navigation.internal.resources.StringRes2;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

/** Builds step status and trip state from guidance updates. */
public final class GuidanceInstructionController implements GuidanceListener {
  private final Context context;
  private final PanelFactory panelFactory;
  private final TripControllerProvider controllerFactory;
  private final TripControllerOptions distanceFormatter;
  /**
   * One builder is reused across all updates, and each update overwrites its kind, text, trip and
   * panel rather than starting fresh.
   */
  private final Step.StepBuilder statusMessages = Step.builder();
  private TripController currentState;
  /**
   * The Route object the current controller was created for; it is compared by reference to decide
   * whether to reuse the controller.
   */
  private Route lastStep;

  public GuidanceInstructionController(
      TripControllerProvider controllerFactory, PanelFactory panelFactory, Context context) {
    this.controllerFactory = controllerFactory;
    this.distanceFormatter = new DistanceFormatter(context);
    this.panelFactory = panelFactory;
    this.context = context;
  }

  @Override
  public void updateGuidedNavState(GuidedNavState status) {
    try (TraceScope traceScope =
        Tracing.beginScope("GuidanceInstructionControllerImpl.updateGuidedNavState")) {
      var origin = status.routeHolder.getRouteState();
      updateStatusMessage(status);

      // Re-use existing trip state indicator if possible
      if (currentState == null || origin.route != lastStep) {
        currentState = guideNewTrip(origin);
      } else {
        currentState.updateNavState(origin);
      }

      // The same Trip is stored on the builder and passed to the panel factory, which keeps both
      // consistent.
      Trip tripProgress = currentState.getNavState();
      statusMessages.setTrip(tripProgress);
      applyState(tripProgress, status);
    }
  }

  @Override
  public void setDistanceUnits(DistanceSettings.DistanceUnits units) {
    distanceFormatter.setDistanceUnits(units);
  }

  private void updateStatusMessage(GuidedNavState status) {
    try (TraceScope traceScope =
        Tracing.beginScope("GuidanceInstructionControllerImpl.setGuidedNavState")) {
      // Branches are checked in priority order: finished, approaching the end, off route,
      // rerouted, then not yet notified. For example, a finished status that is also off route
      // reports ARRIVED.
      if (status.finished) {
        statusMessages.setKind(Step.StepKind.ARRIVED).setText(context.getString(StringRes2.arrived));
      } else if (status.isApproachingEnd()) {
        if (status.isLastLeg()) {
          statusMessages.setKind(Step.StepKind.ARRIVED).setText(context.getString(StringRes2.arrived));
        } else {
          statusMessages.setKind(Step.StepKind.APPROACHING_WAYPOINT).setText(context.getString(StringRes2.approachingWaypoint));
        }
      } else if (status.isOffRoute()) {
        statusMessages.setKind(Step.StepKind.OFF_ROUTE).setText(context.getString(StringRes2.offRoute));
      } else if (status.rerouted && status.routeHolder.getRouteState().route.hasRemainingSteps) {
        statusMessages.setKind(Step.StepKind.ROUTE_NOTICE).setText(context.getString(StringRes2.routeNotice));
      } else if (!status.notified && status.routeHolder.getRouteState().pendingRoute == null && !status.suppressed) {
        statusMessages.setKind(Step.StepKind.ROUTE_NOTICE).setText(context.getString(StringRes2.routeNotice));
      } else {
        // Clearing the text keeps an earlier update's message from lingering on the reused
        // builder.
        statusMessages.setKind(Step.StepKind.NONE).setText("");
      }
    }
  }

  private TripController guideNewTrip(RouteState motionState) {
    try (TraceScope traceScope =
        Tracing.beginScope("GuidanceInstructionControllerImpl.guideNewTrip")) {
      TripController update =
          controllerFactory.createController(motionState, distanceFormatter);
      // Recording the route here is what lets later updates with the same Route reuse this
      // controller.
      this.lastStep = motionState.route;
      return update;
    }
  }

  private void applyState(Trip tripProgress, GuidedNavState status) {
    Panel panel = panelFactory.createPanel(tripProgress, status);
    statusMessages.setPanel(panel);
  }
}
