package com.google.android.libraries.navigation.internal.transitlabels

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3
import com.google.android.libraries.geo.mapcore.api.model.LatLng2
import com.google.android.libraries.geo.mapcore.api.model.Polyline
import com.google.android.libraries.geo.mapcore.api.model.SnapResult
import com.google.android.libraries.geo.mapcore.renderer.RenderLayer
import com.google.android.libraries.navigation.internal.collect.ImmutableList
import com.google.android.libraries.navigation.internal.collect.toImmutableList
import com.google.android.libraries.navigation.internal.flags.ElementTags
import com.google.android.libraries.navigation.internal.label.StyleSheet
import com.google.android.libraries.navigation.internal.labelstyle.PointConverter
import com.google.android.libraries.navigation.internal.labelstyle.StyleBuilder
import com.google.android.libraries.navigation.internal.legend.Decoration
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder
import com.google.android.libraries.navigation.internal.legend.LayoutSpec
import com.google.android.libraries.navigation.internal.legend.LegendStyle
import com.google.android.libraries.navigation.internal.legend.decoration
import com.google.android.libraries.navigation.internal.legend.locationInfo2
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout.LabelRendering
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout.LabelRendering.LabelRenderingMode
import com.google.android.libraries.navigation.internal.routing.Route
import com.google.android.libraries.navigation.internal.routing4.RouteSource
import com.google.android.libraries.navigation.internal.textproto.ResponseHolder.Response2
import com.google.android.libraries.navigation.internal.textlayout.TextEllipsizer
import com.google.android.libraries.navigation.internal.guidance2.Destination
import com.google.android.libraries.navigation.internal.transit.TransitDetails

/**
 * RouteStopLabeler adds a label at the position of each transit stop along the route.
 *
 * The rendering style for transit stop labels are loaded from the label style sheet.
 **/
class RouteStopLabeler(
  styles: StyleSheet,
  parameters: LabelRendering
) {
  /**
   * Shared by every instance, so stop-visit state is not reset between labelers or between routes.
   */
  companion object {
    private val stopVisitTracker: PositionTracker = PositionTracker()

    /**
     * Route tags written as an extension on each label so departure, intermediate and arrival
     * labels can be told apart.
     */
    private val departureStyle: Response2 =
      Response2.newBuilder()
        .setSecond(ElementTags.ROUTE_TAG_DEPARTURE_STOP.number)
        .build()
    private val intermediateStyle: Response2 =
      Response2.newBuilder()
        .setSecond(ElementTags.ROUTE_TAG_INTERMEDIATE_STOP.number)
        .build()
    private val arrivalStyle: Response2 =
      Response2.newBuilder()
        .setSecond(ElementTags.ROUTE_TAG_ARRIVAL_STOP.number)
        .build()
    }

  /**
   * Fixed at construction; buildRouteLabels returns an empty list unless this is true.
   */
  private val clientRendered = parameters.labelRenderingMode == LabelRenderingMode.CLIENT_RENDERED

  /**
   * Styles for stop labels:
   * - sideAnchoredLayoutStyle - layout of the whole label
   * - prominentIconStyle / iconStyle - icon of a prominent or an ordinary stop
   * - prominentTextStyle / textStyle - text of a prominent or an ordinary stop
   */
  private val sideAnchoredLayoutStyle = styles.getStyle(LegendStyle.LEGEND_STYLE_TRANSIT_MAP_STATION_LABEL_SIDE_ANCHORED_LAYOUT)
  /**
   * Styles are looked up once per labeler and reused for every label it builds.
   */
  private val prominentIconStyle = styles.getStyle(LegendStyle.LEGEND_STYLE_TRANSIT_MAP_STATION_LABEL_PROMINENT_ICON)
  private val iconStyle = styles.getStyle(LegendStyle.LEGEND_STYLE_TRANSIT_MAP_STATION_LABEL_ICON)
  private val prominentTextStyle = styles.getStyle(LegendStyle.LEGEND_STYLE_TRANSIT_MAP_STATION_LABEL_PROMINENT_TEXT)
  private val textStyle = styles.getStyle(LegendStyle.LEGEND_STYLE_TRANSIT_MAP_STATION_LABEL_TEXT)

  /**
   * Builds a label at the location of each transit stop along a route.
   *
   * @param routeDescription Route whose transit stops are labeled.
   * @param polylineMapData Polylines of the route's steps.
   *
   * @return List of route stop labels.  If labels are not client rendered or [polylineMapData] has
   * no steps, then an empty list is returned.
   */
  fun buildRouteLabels(
    routeDescription: Route,
    polylineMapData: RouteSource
  ): ImmutableList<LayoutSpec> {

    // Server-rendered modes and routes with no step polylines produce no client labels.
    if (clientRendered && polylineMapData.hasSteps()) {

      // Keep track of the stop positions that are already labeled.
      val poles = mutableMapOf<Destination, IntPoint3>()

      // Layout labels for transit legs.
      return routeDescription.routeData.paths
        .flatMap { it.stepGroups.asList() }
        .withIndex()
        .filter { it.value.hasTransit() }
        .withIndex()
        .flatMap { (tIdx, idxTransitStep) ->
          val (sIdx, transitStep) = idxTransitStep
          // Polyline of the route's steps from index 0 up to this step's index sIdx, not of this
          // step alone; a null result leaves departure and arrival positions to fall back to the
          // stop's own coordinates.
          val transitLine = polylineMapData.getLatLngBetween(0, sIdx)

          // tIdx counts transit steps only, so the first transit leg is found even when walking
          // steps come before it.
          buildTransitLabels(transitStep.transit, transitLine, routeDescription, poles, tIdx == 0);
        }.toImmutableList()
    }

    return ImmutableList.of()
  }

  /** Builds the stop label. */
  private fun buildStopLabel(
    stop: Destination,
    position: IntPoint3?,
    routeTag: Response2,
    prominentIcon: Boolean = false,
    prominentText: Boolean = false
  ): LayoutSpec {

    // A supplied position wins; otherwise the stop's proto coordinates are converted, so stopPos
    // is never null here and the later !! cannot throw.
    val stopPos = position?.let { PointConverter.toPoint2(it) }
      ?: PointConverter.toPoint2(IntPoint3.fromLatLng(LatLng2.fromProto(stop.position)))

    return sideAnchoredLayoutStyle.asBuilder()
      .setExtension(ExtensionRegistryHolder.routeTag, routeTag)
      // Layout
      .setMinZoom(if (prominentIcon) 16 else 17)
      .setAlignment(if (prominentIcon) Int.MAX_VALUE else Int.MAX_VALUE - 1)
      .setOffsetX(RenderLayer.POLYLINE_MEASLES.number)
      // Geometry
      .setStyle(
        decoration {
          source = stopPos!!
          kind = Decoration.Kind.CENTER
        }
      )
      // Contents
      .setStart(
        locationInfo2 {
          // Only the icon depends on prominentIcon; the text style is chosen separately by
          // prominentText.
          elements.add((if (prominentIcon) prominentIconStyle else iconStyle).contentBuilder().build())
        }
      )
      // Stop label.
      .setEnd(
        StyleBuilder.styledText(
          TextEllipsizer.ellipsizeLines(stop.name, 20, 2, 20),
          if (prominentText) prominentTextStyle else textStyle).build()
      )
      .build()
  }

  /** Builds the labels for the departure, intermediate and arrival stops of a transit leg. */
  private fun buildTransitLabels(
    transit: TransitDetails,
    transitLine: Polyline?,
    route: Route,
    map: MutableMap<Destination,IntPoint3>,
    isFirstTransitLeg: Boolean
  ): List<LayoutSpec> {

    val result = mutableListOf<LayoutSpec>()

    // Build departure stop label at the start of the transit line.
    val departurePos: IntPoint3? = transitLine?.pointAt(0);

    // Create label if stop position changed.
    if (!stopVisitTracker.isPositionUnchanged(transit.departureStop, map, departurePos)) {
      // Departure text is prominent only on the first transit leg, while the icon is always
      // prominent.
      result.add(buildStopLabel(transit.departureStop, departurePos, departureStyle, true, isFirstTransitLeg))
    }

    // Build intermediate stop labels.
    for (stop in transit.legsList) {

      // Set stop position according to snap result near given scale.
      val stopPoint = IntPoint3.fromLatLng(LatLng2.fromProto(stop.position))
      // Snap radius is 150 meters, converted to world units at the stop's latitude, because units
      // per meter vary with latitude.
      val snapResult: SnapResult? =
        route.snap(stopPoint, IntPoint3.unitsPerMeter(IntPoint3.latitudeForY(stopPoint.y)) * 150.0)

      // When snapping fails, stopPos is null and buildStopLabel places the label at the stop's raw
      // proto position.
      val stopPos: IntPoint3? = if (snapResult != null) snapResult.point else null
      if (!stopVisitTracker.isPositionUnchanged(stop, map, stopPos)) {
        result.add(buildStopLabel(stop, stopPos, intermediateStyle))
      }
    }

    // Build arrival stop label at the end of the transit line.
    val arrivalPos: IntPoint3? = transitLine?.lastPoint()

    // The same map is passed for every leg, so a stop at a transfer may be labeled only once when
    // its position is unchanged.
    if ((!stopVisitTracker.isPositionUnchanged(transit.arrivalStop, map, arrivalPos))) {
      // Arrival stops always get both a prominent icon and prominent text.
      result.add(buildStopLabel(transit.arrivalStop, arrivalPos, arrivalStyle, true, true))
    }

    // Returns a read-only copy so callers cannot change the builder list.
    return result.toList()
  }
}
