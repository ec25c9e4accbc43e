/*
 * Turns the route steps that carry an entrance or exit cue into map placement requests for
 * callouts, and also into chip models. getCallouts is the main entry point: when enabled, it takes
 * the first non-empty step note and checks shouldShowCallout. buildCallouts then walks the cued
 * steps, and for each one createStepCallout chooses between a two-line entrance label and a
 * directions maneuver layout. createCallout converts either layout into prepared geometry and a
 * PlacementRequest, and each step's visibility is recorded asynchronously on the executor. The
 * list-building methods synchronize on this provider while they read routeSteps.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.WorldEncoding;
import com.google.android.libraries.navigation.internal.flags.NavigationIds;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routes.ChipModel;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.jm.Logger;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.pd.MapViewController;
import com.google.android.libraries.navigation.internal.pi.Geometry;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.placement.PlacementRequest;

import java.util.concurrent.Executor;

/** Builds callouts for transit station entrance and exit steps of a route. */
public final class CalloutProvider {
  private final Executor executor;
  private final EntranceManeuverStyles entranceStyles;
  private final MapViewController mapView;
  private final NavState travelMode;
  private final Route routeSteps;
  private final Resources resources;
  private final Rect bounds;
  private final DirectionsManeuverStyles directionsStyles;
  private final boolean showSpacers;
  private final ViewBinderProvider eventBus;

  /**
   * Given to every PlacementRequest as the candidate alignments, with bottom-right first.
   */
  private static final ImmutableList<Decoration.Alignment> PREFERRED_POSITIONS =
      ImmutableList.of(
          Decoration.Alignment.BOTTOM_RIGHT,
          Decoration.Alignment.BOTTOM_LEFT,
          Decoration.Alignment.TOP_RIGHT,
          Decoration.Alignment.TOP_LEFT);
  /**
   * When false, getCallouts returns without reading the route.
   */
  private final boolean isEnabled;

  public CalloutProvider(
      MapViewController mapView,
      Resources resources,
      NavState travelMode,
      Route routeSteps,
      Executor executor,
      Rect bounds,
      EntranceManeuverStyles entranceStyles,
      DirectionsManeuverStyles directionsStyles,
      boolean showSpacers,
      boolean isEnabled,
      ViewBinderProvider eventBus) {
    this.travelMode = travelMode;
    this.routeSteps = routeSteps;
    this.resources = resources;
    this.mapView = mapView;
    this.executor = executor;
    this.bounds = bounds;
    this.entranceStyles = entranceStyles;
    this.directionsStyles = directionsStyles;
    this.showSpacers = showSpacers;
    this.isEnabled = isEnabled;
    this.eventBus = eventBus;
  }

  /**
   * Returns null, after logging a warning, for a step with neither cue. On the maneuver path it
   * also returns null for a step without label text; buildCallouts skips null results.
   */
  private final PlacementRequest createStepCallout(Origin step, boolean useLabels, int renderOrder) {
    boolean hasEntrance = step.hasEntranceCue();
    if (!hasEntrance && !step.hasExitCue()) {
      Logger.warn(
          "Attempting to add a transit station callout for a step without an entrance or exit name"
              + " cue");
      return null;
    } else {
      // True when the step has an entrance cue; formatLabel uses it to pick the short form.
      boolean useShortLabel = step.hasEntranceCue();
      Origin displayStep = StepHelper.getDisplayStep(step);
      String text = StepHelper.getStepLabel(step);
      boolean hasText = !at_2.d(text);
      // With useLabels, the step becomes an entrance callout whose alternate label is the
      // formatted text, or null when hasText is false. Otherwise it becomes a directions maneuver
      // callout that carries the formatted label.
      if (useLabels) {
        return createEntranceCallout(
            step,
            displayStep,
            "",
            hasText ? StepHelper.formatText(av_2.a(text), resources) : null,
            renderOrder);
      } else {
        if (hasText) {
          return createSpecialManeuverCallout(
              step, displayStep, StepHelper.formatLabel(
                  av_2.a(text), useShortLabel, resources), null, renderOrder, true);
        }
        return null;
      }
    }
  }

  private final synchronized ImmutableList<ChipModel> buildCalloutModels() {
    // Read once, so every model built in this call shares the same navigating flag.
    boolean navigating = this.travelMode.getSettings().isEnabled();
    dt_2 builder = ImmutableList.g();
    // Yields one ChipModel per cued step, in route order, positioned at that step's display step.
    ImmutableList steps = this.getCalloutSteps();
    for (int i = 0; i < steps.size(); ++i) {
      Origin step = (Origin) steps.get(i);
      builder.a(ChipModel.create(StepHelper.getDisplayStep(step).position, navigating));
    }
    return (ImmutableList) builder.a();
  }

  private final synchronized ImmutableList<Origin> getCalloutSteps() {
    dt_2 builder = ImmutableList.g();
    // Scans the first getStepCount(0) entries of steps and keeps, in order, those with an entrance
    // or exit cue. As a result, buildCallouts never reaches the warning path in createStepCallout.
    for (int i = 0; i < this.routeSteps.getStepCount(0); ++i) {
      Origin step = this.routeSteps.steps[i];
      boolean valid = step.hasEntranceCue() || step.hasExitCue();
      if (valid) {
        builder.a(step);
      }
    }
    return (ImmutableList) builder.a();
  }

  private final synchronized String findEntranceName() {
    // Returns the first non-empty note in step order, or an empty string when no step has one.
    // getStepNote must not return null, because isEmpty is called on its result.
    for (int i = 0; i < this.routeSteps.getStepCount(0); ++i) {
      String stepNote = StepHelper.getStepNote(this.routeSteps.steps[i]);
      if (!stepNote.isEmpty()) {
        return stepNote;
      }
    }

    return "";
  }

  public final synchronized ImmutableList<ChipModel> getVisibleCallouts() {
    return this.isDisabled() ? this.buildCalloutModels() : ImmutableList.h();
  }

  private final PlacementRequest createCallout(
      int renderOrder,
      SearchResultBuilder layout,
      ResultRanker layout2,
      DecorationLayer renderOrderId,
      CalloutIconCache defaultIcons) {
    // buildResponse may return null, and then no request is made for this step.
    LayoutSpec layout3 = layout.buildResponse(av_2.a(defaultIcons), true);
    if (layout3 == null) {
      return null;
    } else {
      Geometry geometry =
          this.mapView
              .getGeometryFactory()
              .create(layout3, WorldEncoding.WORLD_ENCODING_LAT_LNG_E7);
      geometry.prepare();
      // layout2, the ranker, becomes the request's layout, and renderOrderId chooses the
      // decoration layer.
      return PlacementRequest.builder()
          .setGeometry(geometry)
          .setLayout(layout2)
          .setRenderOrder(renderOrder)
          .setLayer(renderOrderId)
          .setAlignments(PREFERRED_POSITIONS)
          .build();
    }
  }

  private final PlacementRequest createSpecialManeuverCallout(
      Origin step,
      Origin displayStep,
      String postText,
      String alternateLabel,
      int renderOrder,
      boolean useLabels) {

    // The postText parameter fills StepCallout's text slot while its postText slot gets null; the
    // final true marks the layout as a directions maneuver.
    StepCallout layout =
        new StepCallout(
            this.routeSteps, step, this.bounds, postText, null, this.travelMode, displayStep, true);

    // Drawn on the directions maneuver layer with the directions styles.
    return this.createCallout(
        renderOrder, layout, layout.layout, DecorationLayer.DIRECTIONS_MANEUVER, this.directionsStyles);
  }

  private final PlacementRequest createEntranceCallout(
      Origin step,
      Origin displayStep,
      String postText,
      String alternateLabel,
      int renderOrder) {
    // Unlike the maneuver path, this one passes alternateLabel through to the layout and places
    // the callout on the entrance maneuver layer with the entrance styles.
    TwoLineLabel layout =
        new TwoLineLabel(
            this.routeSteps, step, this.bounds, postText, alternateLabel, this.travelMode, displayStep);
    return this.createCallout(
        renderOrder,
        layout,
        layout.textLayout,
        DecorationLayer.ENTRANCE_MANEUVER,
        this.entranceStyles);
  }

  private final synchronized ImmutableList<PlacementRequest> buildCallouts(boolean useLabels) {
    dt_2 builder = ImmutableList.g();
    ImmutableList steps = this.getCalloutSteps();
    for (int i = 0; i < steps.size(); ++i) {
      Origin step = (Origin) steps.get(i);
      // The flag is inverted here: buildCallouts(true) sends steps down the maneuver path of
      // createStepCallout, and buildCallouts(false) sends them down the entrance path. renderOrder
      // is the index among cued steps, so the third cued step gets 2.
      PlacementRequest request = this.createStepCallout(step, !useLabels, i);
      // When labels are off and the navigation settings are enabled, the request is still built
      // and logged as repressed, but it is left out of the result.
      boolean repressed = !useLabels && this.travelMode.getSettings().isEnabled();
      // Logged once per cued step, including steps whose request is null.
      this.logVisibility(
          useLabels
              ? NavigationIds.CALLOUT_WITH_LABEL
              : NavigationIds.CALLOUT_WITHOUT_LABEL,
          repressed);
      if (request != null && !repressed) {
        builder.a(request);
      }
    }

    return (ImmutableList) builder.a();
  }

  public final synchronized ImmutableList<PlacementRequest> getCallouts() {
    if (!this.isEnabled) {
      return ImmutableList.h();
    } else {
      // The first non-empty step note decides, through shouldShowCallout, whether any callout is
      // built.
      String entranceName = this.findEntranceName();
      boolean available = this.isCalloutNameValid(entranceName);
      return this.shouldShowCallout(entranceName, available)
          ? this.buildCallouts(available)
          : ImmutableList.h();
    }
  }

  private final void logVisibility(SerializableIdentifiable elementId, boolean repressed) {
    // The builder is filled on the calling thread, but building and recording the event run later
    // on the executor, with a new binder created for each event.
    ChipAccessibilityInfo.Builder builder = ChipAccessibilityInfo.builder();
    builder.identifier = elementId;
    // Visibility is set only for repressed callouts; otherwise the builder keeps its default.
    if (repressed) {
      builder.setVisibility(
          RoutingOuterClass.Element.Visibility.VISIBILITY_REPRESSED_COUNTERFACTUAL);
    }

    this.executor.execute(() -> this.eventBus.createBinder().record(builder.build()));
  }

  private final boolean shouldShowCallout(String name, boolean nameIsValid) {
    // True only when the name is valid, spacers are shown, and StepHelper enables the option for
    // this name and travel mode. When nameIsValid is false, isOptionEnabled is not called.
    return (nameIsValid ? this.showSpacers : false) && StepHelper.isOptionEnabled(name, this.travelMode);
  }

  private final boolean isCalloutNameValid(String text) {
    return true;
  }

  private final boolean isDisabled() {
    return false;
  }
}
