/*
 * Creates and holds eleven render targets for drawing route polylines, and picks one based on a
 * DecorationType. Nine come from legend style specs through the engine. The other two are icon
 * layers made from the primary and secondary route icon bitmaps. create() only builds the targets;
 * attachAll() must then attach them to an engine. The selector methods decide by DecorationType
 * ordinal, so reordering that enum's constants changes which target each type gets.
 */
package com.google.android.libraries.navigation.internal.routedecor;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.RenderLayer;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.decorations.RouteStyles;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.polylineres.PolylineResources;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;
import com.google.android.libraries.navigation.internal.roadfeature.DecorationType;
import com.google.android.libraries.navigation.internal.routes.PolylineBitmaps;

import java.util.List;

public final class RouteStyleSet implements RouteStyles {

  private final RenderTarget primaryRouteConsumed;

  private final RenderTarget secondaryRoute;

  private final RenderTarget bikeLaneSecondaryRoute;
  /**
   * Built from the secondary route icon bitmap, not from a legend style spec.
   */
  private final RenderTarget polylineBitmapA;
  private final RenderTarget secondaryRouteStopAndGo;
  private final RenderTarget primaryRouteInactive;
  private final RenderTarget primaryRoute;
  private final RenderTarget bikeLanePrimaryRoute;
  private final RenderTarget markedBikeLanePrimaryRoute;
  /**
   * Built from the primary route icon bitmap.
   */
  private final RenderTarget polylineBitmapC;
  private final RenderTarget primaryRouteStopAndGo;

  private RouteStyleSet(
      RenderTarget primaryRouteConsumed,
      RenderTarget secondaryRoute,
      RenderTarget bikeLaneSecondaryRoute,
      RenderTarget polylineBitmapA,
      RenderTarget secondaryRouteStopAndGo,
      RenderTarget primaryRouteInactive,
      RenderTarget primaryRoute,
      RenderTarget bikeLanePrimaryRoute,
      RenderTarget markedBikeLanePrimaryRoute,
      RenderTarget polylineBitmapC,
      RenderTarget primaryRouteStopAndGo) {
    this.primaryRouteConsumed = primaryRouteConsumed;
    this.secondaryRoute = secondaryRoute;
    this.bikeLaneSecondaryRoute = bikeLaneSecondaryRoute;
    this.polylineBitmapA = polylineBitmapA;
    this.secondaryRouteStopAndGo = secondaryRouteStopAndGo;
    this.primaryRouteInactive = primaryRouteInactive;
    this.primaryRoute = primaryRoute;
    this.bikeLanePrimaryRoute = bikeLanePrimaryRoute;
    this.markedBikeLanePrimaryRoute = markedBikeLanePrimaryRoute;
    this.polylineBitmapC = polylineBitmapC;
    this.primaryRouteStopAndGo = primaryRouteStopAndGo;
  }

  /**
   * Each call creates a fresh set of eleven targets, none attached yet. Repeated calls on the same
   * engine produce separate layers.
   */
  public static RouteStyleSet create(RenderEngine engine, Resources resources) {
    RenderTarget primaryRouteConsumed =
        engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED);
    RenderTarget secondaryRoute =
        engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE);
    RenderTarget bikeLaneSecondaryRoute =
        engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_BIKE_LANE_SECONDARY_ROUTE);
    RenderTarget polylineBitmapA =
        PolylineBitmaps.createPolylineIcon(
            resources,
            PolylineResources.secondaryRouteIcon,
            engine,
            RenderLayer.POLYLINE,
            1);
    RenderTarget secondaryRouteStopAndGo =
        engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_STOP_AND_GO);
    RenderTarget primaryRouteInactive =
        engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE);
    RenderTarget primaryRoute = engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE);
    RenderTarget bikeLanePrimaryRoute =
        engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_BIKE_LANE_PRIMARY_ROUTE);
    RenderTarget markedBikeLanePrimaryRoute =
        engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_MARKED_BIKE_LANE_PRIMARY_ROUTE);
    RenderTarget polylineBitmapC =
        PolylineBitmaps.createPolylineIcon(
            resources,
            PolylineResources.primaryRouteIcon,
            engine,
            RenderLayer.POLYLINE,
            1);
    RenderTarget primaryRouteStopAndGo =
        engine.createLayerFromSpec(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_STOP_AND_GO);

    return new RouteStyleSet(
        primaryRouteConsumed,
        secondaryRoute,
        bikeLaneSecondaryRoute,
        polylineBitmapA,
        secondaryRouteStopAndGo,
        primaryRouteInactive,
        primaryRoute,
        bikeLanePrimaryRoute,
        markedBikeLanePrimaryRoute,
        polylineBitmapC,
        primaryRouteStopAndGo);
  }

  @Override
  public final RenderTarget inactiveRouteTarget() {
    return primaryRouteInactive;
  }

  @Override
  public final RenderTarget secondaryRouteTarget(DecorationType decorationType) {
    // Chosen by the decoration type's position in its enum.
    return switch (decorationType.ordinal()) {
      // Ordinals 1 and 2 share the bike lane target here. The primary selector below gives ordinal
      // 2 its own marked bike lane target, so ordinal 2 gives bikeLaneSecondaryRoute here but
      // markedBikeLanePrimaryRoute there.
      case 1, 2 -> bikeLaneSecondaryRoute;
      case 4 -> polylineBitmapA;
      case 5 -> secondaryRouteStopAndGo;
      // Ordinal 0, ordinal 3 and any ordinal above 5 fall back to the plain secondary target.
      default -> secondaryRoute;
    };
  }

  @Override
  public final RenderTarget consumedRouteTarget() {
    return primaryRouteConsumed;
  }

  @Override
  public final RenderTarget primaryRouteTarget(DecorationType decorationType) {
    // Chosen by the decoration type's position in its enum.
    return switch (decorationType.ordinal()) {
      case 1 -> bikeLanePrimaryRoute;
      case 2 -> markedBikeLanePrimaryRoute;
      case 4 -> polylineBitmapC;
      case 5 -> primaryRouteStopAndGo;
      // Ordinal 0, ordinal 3 and any ordinal above 5 fall back to the plain primary target.
      default -> primaryRoute;
    };
  }

  @Override
  public final void attachAll(RenderEngine engine) {
    // Attaches every target that targets() lists, in that list's order. A field left out of
    // targets() would never be attached.
    for (RenderTarget target : targets()) {
      engine.attachLayer(target);
    }
  }

  /**
   * Builds a new immutable list on each call, with all eleven targets in constructor order.
   */
  private final ImmutableList<RenderTarget> targets() {
    return ImmutableList.of(
        primaryRouteConsumed,
        secondaryRoute,
        bikeLaneSecondaryRoute,
        polylineBitmapA,
        secondaryRouteStopAndGo,
        primaryRouteInactive,
        primaryRoute,
        bikeLanePrimaryRoute,
        markedBikeLanePrimaryRoute,
        polylineBitmapC,
        primaryRouteStopAndGo);
  }

  @Override
  public final List allTargets() {
    return targets();
  }
}
