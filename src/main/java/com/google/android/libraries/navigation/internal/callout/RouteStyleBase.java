/*
 * Builds a route callout layout from display flags. buildLabels turns the flags into LabelParams
 * via buildSpacingParams and starts from the params' layout template. It then appends locations in
 * a fixed order: step text with icon spans, restriction-rule locations, then an optional
 * plate-restriction line and an optional license line. Finally it wraps the result in a
 * CalloutLayout with an anchor decoration and an interactive camera hint. Styles are looked up
 * through the LegendStyles held by labelHelper, which flush releases, and subclasses plug in
 * through resetStepLabels, prepareLabels and addExtraLabels at set points of this sequence.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.base.Maybe;
import com.google.android.libraries.navigation.internal.clientinfo.CameraHint;
import com.google.android.libraries.navigation.internal.collect.CollectionBuilder;
import com.google.android.libraries.navigation.internal.collect.CollectionUtil;
import com.google.android.libraries.navigation.internal.collect.FrozenList;
import com.google.android.libraries.navigation.internal.db.LegacyNavSettings;
import com.google.android.libraries.navigation.internal.guidance.Conditions;
import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo;
import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo.RestrictionRule.RuleBoundary.BoundaryPosition;
import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo.RestrictionRule.RuleType;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.legend.CalloutLayout;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.messages4.SearchResultLabel;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.platerestriction.PlateRestriction;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.render.RenderTarget;
import com.google.android.libraries.navigation.internal.res.StringIds;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.time.DistanceFormatter;
import com.google.android.libraries.navigation.internal.util.ScaleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base for building route callout layouts.
 */
public abstract class RouteStyleBase implements LabelSource {
  /**
   * Every style lookup in this class casts labelHelper.get() to LegendStyles; the spacer, span,
   * pin and rule-location code all share it.
   */
  private final LazyResourceHolder labelHelper;
  /**
   * Turns a style plus text and icon spans into a location entry; every text location added to a
   * layout goes through its provideStyle.
   */
  private final StyleProvider formatter;
  private final LegacyNavSettings config;
  /**
   * Builds one location per restriction rule in buildLabelList; it is constructed with formatter,
   * so both use the same style provider.
   */
  private final LabelFactory labelFactory;
  /**
   * Passed to the step data's callout text formatting in getLabelText.
   */
  private final DistanceFormatter locale;
  /**
   * May be null; when non-null with disabled settings it suppresses the license line unless config
   * forces restriction labels.
   */
  private final NavState routeSettings;
  /**
   * Passed to describeRestriction, where it decides whether the license-plate flag text is offered
   * for the plate-restriction line.
   */
  private final PlateRestriction units;

  protected RouteStyleBase(
      DataProvider<RenderEngine> renderEngine,
      PlateRestriction units,
      Context context,
      LegacyNavSettings config,
      DistanceFormatter locale,
      StyleProviderFactory styleFactory,
      NavState routeSettings) {
    // labelHelper must exist before the style provider is created from it, and formatter before
    // labelFactory, so these assignments keep this order.
    labelHelper = new LazyResourceHolder(renderEngine, context);
    this.units = units;
    this.config = config;
    this.locale = locale;
    formatter = styleFactory.createProvider(labelHelper);
    labelFactory = new LabelFactory(config, formatter);
    this.routeSettings = routeSettings;
  }

  /**
   * Starts a params builder with background, title and subtitle styles for the selected and car
   * state, plus two default-styled spacer locations; buildLabels adds the remaining fields. The
   * subtitle style is the only one here that also depends on night mode.
   */
  private CalloutBuilderBase buildSpacingParams(
      boolean selected, boolean nightEnabled, boolean carProjectedOrEmbeddedMap) {
    RenderTarget style = ((LegendStyles) labelHelper.get()).getCalloutPrimaryGroupStyle(
        selected, carProjectedOrEmbeddedMap);
    RenderTarget textStyle = ((LegendStyles) labelHelper.get()).getCalloutTitleStyle(
        selected, carProjectedOrEmbeddedMap);
    RenderTarget subtitleStyle = ((LegendStyles) labelHelper.get()).getCalloutSubtitleStyle(
        selected, nightEnabled, carProjectedOrEmbeddedMap);

    ProtoMessage defaultLocation = LocationInfo2.DEFAULT_INSTANCE;
    ProtoMessage.Builder spacerBuilder = (LocationInfo2.Builder) defaultLocation.createBuilder();
    // A protobuf-lite builder must own a mutable instance before fields are written directly, so
    // each direct write in this class is preceded by this copyOnWrite check.
    if (!spacerBuilder.instance.isMutable()) {
      spacerBuilder.copyOnWrite();
    }
    LocationInfo2 spacerMessage = (LocationInfo2) spacerBuilder.instance;
    // The bit is set together with text so the field counts as present; bit 2 does the same for
    // styleId below.
    spacerMessage.bitField0 |= 1;
    spacerMessage.text = " ";
    int spacerStyleId = ((LegendStyles) labelHelper.get()).defaultStyle.id();
    if (!spacerBuilder.instance.isMutable()) {
      spacerBuilder.copyOnWrite();
    }
    LocationInfo2 spacerStyled = (LocationInfo2) spacerBuilder.instance;
    spacerStyled.bitField0 |= 2;
    spacerStyled.styleId = spacerStyleId;
    // The regular spacer is one ordinary space in the default style.
    LocationInfo2 spacer = (LocationInfo2) spacerBuilder.build();

    ProtoMessage.Builder shortSpacerBuilder =
        (LocationInfo2.Builder) defaultLocation.createBuilder();
    if (!shortSpacerBuilder.instance.isMutable()) {
      shortSpacerBuilder.copyOnWrite();
    }
    LocationInfo2 shortSpacerMessage = (LocationInfo2) shortSpacerBuilder.instance;
    shortSpacerMessage.bitField0 |= 1;
    // The short spacer uses U+200A, a hair space, which is narrower than the regular spacer.
    shortSpacerMessage.text = "\u200A";
    int shortSpacerStyleId = ((LegendStyles) labelHelper.get()).defaultStyle.id();
    if (!shortSpacerBuilder.instance.isMutable()) {
      shortSpacerBuilder.copyOnWrite();
    }
    LocationInfo2 shortSpacerStyled = (LocationInfo2) shortSpacerBuilder.instance;
    shortSpacerStyled.bitField0 |= 2;
    shortSpacerStyled.styleId = shortSpacerStyleId;
    LocationInfo2 shortSpacer = (LocationInfo2) shortSpacerBuilder.build();

    // Light icons are used whenever the callout is selected or night mode is on; for example a
    // selected route in day mode still gets light icons.
    return new CalloutBuilder()
        .setBackgroundStyle(style)
        .setTextStyle(textStyle)
        .setSubtitleStyle(subtitleStyle)
        .setUseLightIcon(nightEnabled || selected)
        .setSpacer(spacer)
        .setShortSpacer(shortSpacer);
  }

  @Override
  public final void flush() {
    // Releases the styles only if the holder reports it is initialized, so flushing an instance
    // that never built a layout leaves LegendStyles alone.
    LazyResourceHolder holder = labelHelper;
    if (holder.initialized) {
      ((LegendStyles) holder.get()).release();
    }
  }

  /**
   * Wraps a named label set as an icon span: the style is looked up or created from resources for
   * that name, and position records whether the span belongs at the start or the end of the text.
   */
  private RouteStyleKey buildTextSpan(
      Resources resources,
      String labelSet,
      BoundaryPosition position,
      boolean primaryLayer) {
    return new CalloutIconBuilder()
        .setStyle(((LegendStyles) labelHelper.get()).getOrCreateStyle(
            resources, labelSet, primaryLayer))
        .setLayerType(position)
        .build();
  }

  /**
   * Always returns a one-element list; hasLabels is forwarded only in the formatted case, where it
   * tells formatCalloutText whether any restriction-rule locations were built.
   */
  private static FrozenList<String> getLabelText(
      LabelParams params,
      Context context,
      boolean hasLabels,
      DistanceFormatter distanceFormatter) {
    // Dispatch on the ordinal of params.labelKind(): ordinals 4, 5 and 6 each give a fixed string
    // chosen by whether navigation is active, and any other ordinal formats time, distance and
    // temperature through the step data. For example ordinal 5 while navigating gives
    // NAVIGATING_ROUTE_LABEL, otherwise ALTERNATE_ROUTE_LABEL; ordinal 4 gives
    // NAVIGATING_ALTERNATE_LABEL or ROUTE_LABEL.
    int ordinal = params.labelKind().ordinal();
    return ordinal != 4
        ? ordinal != 5
            ? ordinal != 6
                ? FrozenList.of(
                    params.stepLabelData().formatCalloutText(
                        params.calloutInfoFormat(),
                        params.timeInSeconds(),
                        params.distanceInMeters(),
                        params.useRelativeUnits(),
                        params.isSelectedRouteCallout(),
                        hasLabels,
                        context,
                        params.temperature(),
                        distanceFormatter))
                : FrozenList.of(
                    params.isNavigating()
                        ? context.getString(StringIds.NAVIGATING_ROUTE_LABEL)
                        : context.getString(StringIds.ROUTE_LABEL))
            : FrozenList.of(
                params.isNavigating()
                    ? context.getString(StringIds.NAVIGATING_ROUTE_LABEL)
                    : context.getString(StringIds.ALTERNATE_ROUTE_LABEL))
        : FrozenList.of(
            params.isNavigating()
                ? context.getString(StringIds.NAVIGATING_ALTERNATE_LABEL)
                : context.getString(StringIds.ROUTE_LABEL));
  }

  /**
   * Returns the end or start restriction rules of the step's route.
   */
  protected final FrozenList<RestrictionInfo.RestrictionRule> selectLabelSet(
      StepLabelData step,
      boolean spanEnd,
      String defaultLabel) {
    // Callers here pass isSelectedRouteCallout as spanEnd, so the selected route's callout draws
    // on end rules and every other route's on start rules.
    if (!spanEnd) {
      return step.step.rules.startRules();
    } else {
      return step.step.rules.endRules();
    }
  }

  /**
   * Produces one styled location per restriction rule, using the secondary style on car-projected
   * or embedded maps and the primary style otherwise; with no such style the list is empty, which
   * buildLabels treats the same as having no rules.
   */
  private FrozenList<LocationInfo2> buildLabelList(LabelParams params, Context context) {
    FrozenList<RestrictionInfo.RestrictionRule> labels = selectLabelSet(
        params.stepLabelData(),
        params.isSelectedRouteCallout(),
        params.label());

    CollectionBuilder locations = FrozenList.builder();

    RenderTarget style = params.isCarProjectedOrEmbeddedMap()
        ? params.secondaryStyle()
        : params.primaryStyle();
    if (style == null) {
      return (FrozenList<LocationInfo2>) locations.build();
    }

    int labelsLength = labels.size();
    for (int i = 0; i < labelsLength; i++) {
      RestrictionInfo.RestrictionRule label = labels.get(i);
      LocationInfo2 locationInfo = labelFactory.createRuleLocation(
          context.getResources(),
          label,
          (LegendStyles) labelHelper.get(),
          style,
          params.isNightEnabled(),
          params.isCarProjectedOrEmbeddedMap());
      locations.add(locationInfo);
    }

    return (FrozenList<LocationInfo2>) locations.build();
  }

  /**
   * Adds the plate-restriction description as a secondary-style line, except on car-projected or
   * embedded maps or when no secondary style exists; the builder passed in is mutated and also
   * returned.
   */
  private LayoutSpec.Builder appendAlternateLabel(
      LabelParams params, LayoutSpec.Builder layoutSpec, Context context,
      PlateRestriction units) {
    if (params.isSelectedRouteCallout()) {
      units.isEnabled();
    }

    if (params.isCarProjectedOrEmbeddedMap()) {
      return layoutSpec;
    }

    RenderTarget style = params.secondaryStyle();
    if (style == null) {
      return layoutSpec;
    }

    Maybe<String> alternateLabel = params.stepLabelData().describeRestriction(
        context.getResources(),
        units);
    if (alternateLabel.isPresent()) {
      // Passes whether the layout still has no locations, which depends on the template's own
      // locations and on what buildLabels added before this line.
      layoutSpec.addLocation(
          formatter.provideStyle(
              context.getResources().getConfiguration(),
              style,
              FrozenList.of(alternateLabel.get()),
              FrozenList.empty(),
              Collections.unmodifiableList(((LayoutSpec) layoutSpec.instance).locations).isEmpty(),
              false,
              params.isCarProjectedOrEmbeddedMap()));
    }

    return layoutSpec;
  }

  @Override
  public final CalloutLayout buildLabels(
      Context context,
      AlternatesDisplayMode alternatesDisplayMode,
      DurationLabel durationLabel,
      TimeOrDistance calloutInfoTimeDisplay,
      boolean isSelected,
      boolean isSatellite,
      int timeToSelectedRoute,
      int distanceToSelectedRoute,
      boolean isNight,
      boolean isMetric,
      boolean isNavigating,
      boolean isCarProjectedOrEmbeddedMap,
      boolean isOfflineRoute,
      Conditions.TemperatureInfo temperature,
      String speedColor) {
    // Satellite imagery on car-projected or embedded maps always uses day styling, so night is
    // cleared before any style is chosen.
    if (isCarProjectedOrEmbeddedMap && isSatellite) {
      isNight = false;
    }

    // Each argument is copied into params; temperature goes to setVisibility, speedColor to
    // setLabel and isMetric to setUseRelativeUnits.
    LabelParams params = buildSpacingParams(
        isSelected,
        isNight,
        isCarProjectedOrEmbeddedMap)
        .setDisplayMode(alternatesDisplayMode)
        .setCalloutInfo(durationLabel)
        .setCalloutInfoFormat(calloutInfoTimeDisplay)
        .setSelectedRouteCallout(isSelected)
        .setSatelliteEnabled(isSatellite)
        .setTimeInSeconds(timeToSelectedRoute)
        .setDistanceInMeters(distanceToSelectedRoute)
        .setNightEnabled(isNight)
        .setUseRelativeUnits(isMetric)
        .setNavigating(isNavigating)
        .setCarProjectedOrEmbeddedMap(isCarProjectedOrEmbeddedMap)
        .setOfflineRoute(isOfflineRoute)
        .setVisibility(temperature)
        .setLabel(speedColor)
        .build();

    // Without a template or a primary style there is nothing to lay out, so the empty default
    // callout is returned and no subclass hook runs.
    if (params.layoutTemplate() == null || params.primaryStyle() == null) {
      return CalloutLayout.DEFAULT_INSTANCE;
    }

    // Start from the template and justify it for the layout direction.
    LayoutSpec.Builder layoutSpec = params.layoutTemplate().toBuilder();
    // Right-to-left layouts get right justification and all others left; bit 4 marks justification
    // as set.
    LayoutSpec.Justification justification =
        ScaleUtil.isRightToLeft(context)
            ? LayoutSpec.Justification.RIGHT_JUSTIFY
            : LayoutSpec.Justification.LEFT_JUSTIFY;
    if (!layoutSpec.instance.isMutable()) {
      layoutSpec.copyOnWrite();
    }
    LayoutSpec layoutMessage = (LayoutSpec) layoutSpec.instance;
    layoutMessage.justification = justification.value;
    layoutMessage.bitField0 |= 4;

    FrozenList<LocationInfo2> labels = buildLabelList(params, context);

    // When no rule locations exist, prepareLabels runs here as well as after the rule locations
    // are added below, so in that case it runs twice per call.
    boolean hasLocations = !labels.isEmpty();
    if (!hasLocations) {
      prepareLabels();
    }

    // Step text is left out only for the selected route when all semantic labels are shown;
    // selecting a route in SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS mode gives no step text line,
    // leaving the rule, plate and license lines.
    boolean excludeTextLabels = alternatesDisplayMode == AlternatesDisplayMode
        .SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS && isSelected;
    if (!excludeTextLabels) {
      addStepLabels(params, layoutSpec, context, hasLocations);
    }

    // Rule locations follow the step text, and the plate and license lines follow them, which
    // fixes their order in the layout.
    layoutSpec.addAllLocations(labels);
    prepareLabels();

    appendAlternateLabel(params, layoutSpec, context, units);
    // True only when a license line was appended; it reaches addExtraLabels as
    // considerLegalMessage.
    boolean hasLicense = appendSpokenLabel(params, layoutSpec, context);
    CalloutLayout.Builder selectedRouteCallout =
        (CalloutLayout.Builder) CalloutLayout.DEFAULT_INSTANCE.createBuilder();

    ProtoMessage.Builder decoration =
        (Decoration.Builder) Decoration.DEFAULT_INSTANCE.createBuilder();
    // The anchor is taken from index 2 of LegendStyles.anchorPositions; the decoration is always
    // attached, with bit 8 marking it present.
    Decoration.Anchor anchor = LegendStyles.anchorPositions.get(2);
    if (!decoration.instance.isMutable()) {
      decoration.copyOnWrite();
    }
    Decoration decorationMessage = (Decoration) decoration.instance;
    decorationMessage.anchor = anchor.value;
    decorationMessage.bitField0 |= 2;
    if (!selectedRouteCallout.instance.isMutable()) {
      selectedRouteCallout.copyOnWrite();
    }
    CalloutLayout calloutMessage = (CalloutLayout) selectedRouteCallout.instance;
    calloutMessage.decoration = (Decoration) decoration.build();
    calloutMessage.bitField0 |= 8;
    // The layout is attached only when it holds at least one location, so a callout with nothing
    // to show carries just the decoration and the interactive label.
    if (((LayoutSpec) layoutSpec.instance).locations.size() > 0) {
      if (!selectedRouteCallout.instance.isMutable()) {
        selectedRouteCallout.copyOnWrite();
      }
      CalloutLayout layoutHolder = (CalloutLayout) selectedRouteCallout.instance;
      layoutHolder.layout = (LayoutSpec) layoutSpec.build();
      layoutHolder.bitField0 |= 1;
    }

    addInteractiveLabel(params, selectedRouteCallout, hasLicense);

    return (CalloutLayout) selectedRouteCallout.build();
  }

  /**
   * Builds the main text line from icon spans for start points, then end points, then an optional
   * pin, then toll boundaries, attached to the formatted callout text in the primary style. The
   * night flag is what getStartLabels and getEndLabels receive, so it decides whether
   * StepLabelData.pickLabel prefers symbol resources.
   */
  private void addStepLabels(
      LabelParams params,
      LayoutSpec.Builder layoutSpec,
      Context context,
      boolean hasLabels) {
    List<RouteStyleKey> stepLabels = new ArrayList<>();

    stepLabels.addAll(
        CollectionUtil.transform(
            params.stepLabelData().getStartLabels(params.isNightEnabled()),
            label -> buildTextSpan(
                context.getResources(),
                label,
                BoundaryPosition.POSITION_START,
                params.isCarProjectedOrEmbeddedMap())));
    stepLabels.addAll(
        CollectionUtil.transform(
            params.stepLabelData().getEndLabels(params.isNightEnabled()),
            label -> buildTextSpan(
                context.getResources(),
                label,
                BoundaryPosition.POSITION_END,
                params.isCarProjectedOrEmbeddedMap())));

    if (params.showsPin()) {
      RenderTarget style = ((LegendStyles) labelHelper.get()).getPinStyle(params.isNightEnabled());
      stepLabels.add(
          new CalloutIconBuilder()
              .setStyle(style)
              .setLayerType(BoundaryPosition.POSITION_START)
              .build());
    }

    // The subclass hook runs after the point and pin spans are collected and before toll spans are
    // added.
    resetStepLabels();

    // Toll boundary spans are skipped entirely when the config disables toll labels.
    if (!config.isTollLabelDisabled()) {

      FrozenList<RestrictionInfo.RestrictionRule> labels = selectLabelSet(
          params.stepLabelData(),
          params.isSelectedRouteCallout(),
          params.label());
      int labelsLength = labels.size();
      for (int i = 0; i < labelsLength; i++) {
        RestrictionInfo.RestrictionRule label = labels.get(i);
        // Unrecognized type numbers become TYPE_UNKNOWN, so the comparison below never sees null.
        RuleType ruleType = RuleType.forNumber(label.typeValue);
        if (ruleType == null) {
          ruleType = RuleType.TYPE_UNKNOWN;
        }
        // Only toll rules with bit 4 of bitField set get a boundary span; a null boundary falls
        // back to the default instance, and the span is always placed at the end.
        if (ruleType == RuleType.TYPE_TOLLS_YES && (label.bitField & 4) != 0) {
          stepLabels.add(
              buildTextSpan(
                  context.getResources(),
                  LabelFactory.boundaryLabel(
                      label.boundary == null
                          ? RestrictionInfo.RestrictionRule.RuleBoundary.DEFAULT_INSTANCE
                          : label.boundary,
                      params.isNightEnabled(),
                      params.isCarProjectedOrEmbeddedMap()),
                  BoundaryPosition.POSITION_END,
                  params.isCarProjectedOrEmbeddedMap()));
        }
      }
    }

    FrozenList<String> textLabels =
        getLabelText(params, context, hasLabels, locale);
    // The step text line passes both flags as true, whereas the plate and license lines pass
    // whether the layout is empty and false.
    layoutSpec.addLocation(
        formatter.provideStyle(
            context.getResources().getConfiguration(),
            params.primaryStyle(),
            textLabels,
            FrozenList.copyOf(stepLabels),
            true,
            true,
            params.isCarProjectedOrEmbeddedMap()));
  }

  /**
   * Marks the callout as interactive by attaching a camera hint whose result label has type
   * GENERIC_INTERACTIVE, then lets the subclass add its own labels for the route.
   */
  private void addInteractiveLabel(
      LabelParams params,
      CalloutLayout.Builder selectedRouteCallout,
      boolean considerLegalMessage) {
    Route route =
        params.stepLabelData().step;

    ProtoMessage.Builder cameraHint =
        (CameraHint.Builder) CameraHint.DEFAULT_INSTANCE.createBuilder();
    SearchResultLabel resultLabel =
        (SearchResultLabel)
            ((SearchResultLabel.Builder) SearchResultLabel.DEFAULT_INSTANCE.createBuilder())
                .setResultType(SearchResultLabel.ResultType.GENERIC_INTERACTIVE)
                .build();
    if (!cameraHint.instance.isMutable()) {
      cameraHint.copyOnWrite();
    }
    CameraHint hintMessage = (CameraHint) cameraHint.instance;
    hintMessage.resultLabel = resultLabel;
    hintMessage.bitField0 |= 1;

    LabelFeatures.withPoi(selectedRouteCallout, (CameraHint) cameraHint.build());

    addExtraLabels(params, selectedRouteCallout, considerLegalMessage, route);
  }

  /**
   * Scans rules in order and returns on the first match; an empty list gives false. Rules without
   * bit 1 set in bitField are ignored, and unknown type numbers count as TYPE_UNKNOWN, so asking
   * for TYPE_UNKNOWN also matches a rule whose number is not in RuleType.
   */
  protected static boolean containsType(
      FrozenList<RestrictionInfo.RestrictionRule> labelSet,
      RuleType type) {
    int labelsLength = labelSet.size();
    for (int i = 0; i < labelsLength; i++) {
      RestrictionInfo.RestrictionRule constraint = labelSet.get(i);
      if ((constraint.bitField & 1) != 0) {
        RuleType ruleType = RuleType.forNumber(constraint.typeValue);
        if (ruleType == null) {
          ruleType = RuleType.TYPE_UNKNOWN;
        }
        if (ruleType.equals(type)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Adds the license line in the secondary style and reports whether it did. Unless config forces
   * restriction labels, a non-null NavState with disabled settings stops it, while a null NavState
   * does not. Selected routes, car-projected or embedded maps, a missing secondary style and
   * routes without license text also give false.
   */
  private boolean appendSpokenLabel(
      LabelParams params, LayoutSpec.Builder layoutSpec, Context context) {
    if (!config.isRestrictionLabelForced()) {
      NavState routeService = this.routeSettings;
      if (routeService != null && !routeService.settings().enabled) {
        return false;
      }
    }

    if (params.isSelectedRouteCallout() || params.isCarProjectedOrEmbeddedMap()) {
      return false;
    }

    RenderTarget style = params.secondaryStyle();
    if (style == null) {
      return false;
    }

    Maybe<String> spokenLabel = params.stepLabelData().getLicenseText(context);
    if (spokenLabel.isPresent()) {
      layoutSpec.addLocation(
          formatter.provideStyle(
              context.getResources().getConfiguration(),
              style,
              FrozenList.of(spokenLabel.get()),
              FrozenList.empty(),
              Collections.unmodifiableList(((LayoutSpec) layoutSpec.instance).locations).isEmpty(),
              false,
              params.isCarProjectedOrEmbeddedMap()));
      return true;
    }
    return false;
  }

  /**
   * Called from addStepLabels for each text line it builds, between collecting point spans and
   * adding toll spans.
   */
  protected abstract void resetStepLabels();

  /**
   * Called last in buildLabels, after the camera hint, with the step data's route and whether a
   * license line was added.
   */
  protected abstract void addExtraLabels(
      LabelParams params,
      CalloutLayout.Builder selectedRouteCallout,
      boolean considerLegalMessage,
      Route selectedRoute);

  /**
   * Called from buildLabels after rule locations are added, and once more before step text when
   * there are no rule locations.
   */
  protected abstract boolean prepareLabels();
}
