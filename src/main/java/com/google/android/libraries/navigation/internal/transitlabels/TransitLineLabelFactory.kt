package com.google.android.libraries.navigation.internal.transitlabels

import android.content.Context
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3
import com.google.android.libraries.geo.mapcore.renderer.RenderType
import com.google.android.libraries.navigation.internal.contextservices.ServiceHandle
import com.google.android.libraries.navigation.internal.collect.dz_2
import com.google.android.libraries.navigation.internal.collect.eb_2
import com.google.android.libraries.navigation.internal.aao.g_2
import com.google.android.libraries.navigation.internal.aao.o_2
import com.google.android.libraries.navigation.internal.textlayout.TextEllipsizer
import com.google.android.libraries.navigation.internal.textproto.VisualElements.Response2
import com.google.android.libraries.navigation.internal.legend.Annotation2
import com.google.android.libraries.navigation.internal.legend.DataBoundValue
import com.google.android.libraries.navigation.internal.legend.Decoration
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder
import com.google.android.libraries.navigation.internal.legend.LayoutSpec
import com.google.android.libraries.navigation.internal.legend.LegendStyle
import com.google.android.libraries.navigation.internal.guidance2.TextComponent
import com.google.android.libraries.navigation.internal.guidance2.TextInfo2
import com.google.android.libraries.navigation.internal.guidance2.TransitDetails
import com.google.android.libraries.navigation.internal.usecase.DataBindingConfig.DataBindingKey
import com.google.android.libraries.navigation.internal.flags.ElementTags
import com.google.android.libraries.navigation.internal.messages6.RenderingParameters.LabelRendering
import com.google.android.libraries.navigation.internal.messages6.RenderingParameters.LabelRendering.LabelRenderingMode
import com.google.android.libraries.navigation.internal.ak.ColorIds
import com.google.android.libraries.navigation.internal.cs.IconManager
import com.google.android.libraries.navigation.internal.routing4.Route
import com.google.android.libraries.navigation.internal.routing4.RouteSource
import com.google.android.libraries.navigation.internal.styling2.ThemeHelper
import com.google.android.libraries.navigation.internal.jm.ColorUtils
import com.google.android.libraries.navigation.internal.ot.ColorApplier
import com.google.android.libraries.navigation.internal.pi.StyleSet
import com.google.android.libraries.navigation.internal.labelstyle.LabelStyleFactory
import com.google.android.libraries.navigation.internal.labelstyle.PointSerializer
import com.google.android.libraries.navigation.internal.sg.ColorContrast

/** Factory class to provide line label render [LayoutSpec]s. */
class TransitLineLabelFactory(
  private val context: Context,
  darkModeIndicator: ServiceHandle,
  private val iconManager: IconManager,
  private val styles: StyleSet,
  parameters: LabelRendering
) {
  private val darkModeIndicator: ServiceHandle
  /** Whether to use client rendered label for transit lines. */
  private val clientRenderedLabels: Boolean

  /** Size passed to the line icon lookup. */
  private val maxLabelWidth: Lazy<Int>

  /** Default value for the line color binding when the line color cannot be parsed. */
  private val textSize: Lazy<Int>

  private val legendIcon: Lazy<Annotation2>

  init {


    this.darkModeIndicator = darkModeIndicator
    // forNumber returns null for unrecognized values, which are treated as UNKNOWN and so disable
    // client rendering.
    val mode = LabelRenderingMode.forNumber(parameters.labelRenderingModeValue)
    clientRenderedLabels = (mode
      ?: LabelRenderingMode.UNKNOWN_LABEL_RENDERING_MODE) == LabelRenderingMode.CLIENT_RENDERED
    // These are lazy so no theme or resource lookup happens until a label is actually built.
    maxLabelWidth = lazy { ThemeHelper.getInstance().getMaxWidth(context) }
    // Despite the name, this resolves the default line color. It is the fallback when a line color
    // string cannot be parsed.
    textSize = lazy { ColorApplier.of(ColorIds.defaultLineColor).resolve(context) }
    legendIcon =
      lazy {
        // The icon legend is built once and shared by every icon label this factory produces.
        val legendIconShell =
          Annotation2.newBuilder().addElements(
            styles
              .getStyle(
                LegendStyle.LEGEND_STYLE_TRANSIT_MAP_LINE_LABEL_ICON
              )
              .asElementBuilder()
              .build()
          )

        legendIconShell.build()
      }
  }

  /**
   * Generates [LayoutSpec]s for a transit route.
   *
   *
   * Also adjusts the position of each label using the step group offsets of the route.
   *
   * @param routeDescription the [Route] object to generate the label render ops for.
   * @param polylineMapData the [RouteSource] object to look up polylines.
   * @return a list of [LayoutSpec]s
   */
  fun generateLabelRenderOps(
    routeDescription: Route,
    polylineMapData: RouteSource
  ): eb_2<LayoutSpec> {
    // Nothing will be shown unless client rendered labels are configured and the polyline data
    // has steps.
    if (!clientRenderedLabels || !polylineMapData.hasSteps()) {
      // Returns an empty list, so callers never receive null.
      return eb_2.h()
    }
    // Indices are taken after flattening the step groups of every path and before filtering. Each
    // index is therefore the step group's position across the whole route, and it is what the
    // polyline and offset lookups expect.
    val allSteps =
      routeDescription.routeData
        .paths
        .map { it.getStepGroups().asList() }
        .flatten()
        .withIndex()
        .filter { it.value.hasTransit() }

    return dz_2.a(
      allSteps.mapNotNull {
        // A missing polyline for one step group only drops that label. The other labels are still
        // produced.
        val position = polylineMapData.getLatLngBetween(0, it.index)
        val midpoint =
          if (position == null) {
            g_2.b
              .a(
                o_2.a(
                  "com/google/android/apps/gmm/transit/map/TransitLineLabelFactory",
                  "generateLabelRenderOps",
                  101,
                  "TransitLineLabelFactory.kt"
                )
              )
              .a("Failed to show line label: unable to find polyline.")
            null
          } else {
            // The label starts at the polyline midpoint and is then snapped toward the step
            // group's own segment.
            val maxZoomMidpoint = LineLabelFactory.findMidpoint(position)
            val adjustedMidpoint = adjustLabelPosition(routeDescription, it.index, maxZoomMidpoint)
            generateLabelRenderOp(it.value.transit, adjustedMidpoint)
          }
        midpoint
      }
    )
  }

  /**
   * Text is cut to at most 20 characters per line over 2 lines. Light or dark text style is chosen
   * from the luminance of the color in altText, and an unparseable color counts as 0, which means
   * dark.
   */
  private fun buildLegendStyle(textInfo: TextInfo2): Annotation2 {
    val textShell =
      LabelStyleFactory.createTextLabel(
        TextEllipsizer.ellipsize(
          textInfo.text,
          20,
          2,
          20,
        ),
        styles.getStyle(
          if (ColorContrast.luminance(ColorUtils.parseColor(textInfo.altText, 0)) > 0.5f) {
            LegendStyle.LEGEND_STYLE_TRANSIT_MAP_LINE_LABEL_LIGHT_TEXT
          } else {
            LegendStyle.LEGEND_STYLE_TRANSIT_MAP_LINE_LABEL_DARK_TEXT
          }
        )
      )
    return textShell.build()
  }

  /**
   * Generates a [LayoutSpec] given a position and the transit details of a step group.
   *
   * @param step the [TransitDetails] describing the line label to render.
   * @param position [IntPoint3] describing the midpoint of the label.
   * @return a [LayoutSpec] if we are able to generate a label or null if we did not.
   */
  private fun generateLabelRenderOp(step: TransitDetails, position: IntPoint3): LayoutSpec? {
    // Only the line renderables of the first block transfer leg are used.
    val validLineInTheary =
      step.blockTransferLegList
        .firstOrNull()
        ?.target
        ?.waypoints
        ?.filter {
          // Only LINE waypoints carrying the text bit 0x2 or the icon bit 0x4 are kept. A waypoint
          // may carry both.
          it.number == TextComponent.TextComponentType.LINE.number &&
            (it.typeId and 0x2 != 0 || it.typeId and 0x4 != 0)
        }

    // This covers no legs, a null target, no waypoints, or no matching waypoints.
    if (validLineInTheary.isNullOrEmpty()) {
      g_2.b
        .a(
          o_2.a(
            "com/google/android/apps/gmm/transit/map/TransitLineLabelFactory",
            "generateLabelRenderOp",
            141,
            "TransitLineLabelFactory.kt"
          )
        )
        .a("Failed to show line label: unable to find any line renderable.")
      return null
    }

    // The first waypoint with bit 0x2 supplies the text, and the first with 0x4 supplies the icon.
    // They may be different waypoints.
    val text = validLineInTheary.find { it.typeId and 0b000010 != 0 }?.route

    val icon =
      validLineInTheary
        .find { it.typeId and 0x4 != 0 }
        ?.let {
          lineLabelFactory.createLineLabel(
            iconManager,
            context,
            it.summary.id,
            maxLabelWidth.value!!,
            darkModeIndicator.isAvailable
          )
        }

    // With neither text nor icon there is nothing to draw, so the step is skipped rather than
    // emitting an empty label.
    if (text == null && icon == null) {
      g_2.b
        .a(
          o_2.a(
            "com/google/android/apps/gmm/transit/map/TransitLineLabelFactory",
            "generateLabelRenderOp",
            158,
            "TransitLineLabelFactory.kt"
          )
        )
        .a("Failed to show line label: no valid text and icon image found.")
      return null
    }

    val labelRenderOpBuilder =
      LayoutSpec.newBuilder()
    labelRenderOpBuilder.setExtension(ExtensionRegistryHolder.visualElementMetadata, LABEL_VE_METADATA)
    // Int.MAX_VALUE is passed as the display mode for every label.
    labelRenderOpBuilder.setDisplayMode(Int.MAX_VALUE)
    labelRenderOpBuilder.setRenderType(RenderType.POLYLINE_MEASLES.id())

    labelRenderOpBuilder.setMetadata(
      Decoration.newBuilder()
        .setPoint(PointSerializer.serializePointLatLngE7(position))
        .setPosition(Decoration.Alignment.CENTER)
        .build()
    )

    // When both are available, the icon wins and the text is not used.
    if (icon != null) {
      labelRenderOpBuilder.setCollection(legendIcon.value)
      val dataBoundValue =
        DataBoundValue.newBuilder()
          .setIndex(DataBindingKey.DATA_BINDING_KEY_TRANSIT_MAP_LINE_ICON_URL.number)
          .setLabel(icon).build()

      labelRenderOpBuilder.addRecognizedLegend(dataBoundValue)
    } else if (text != null) {
      labelRenderOpBuilder.setCollection(buildLegendStyle(text))

      val dataBoundValue =
        DataBoundValue.newBuilder()
          .setIndex(DataBindingKey.DATA_BINDING_KEY_TRANSIT_LINE_COLOR.number)
          .setColor(ColorUtils.parseColor(text.color, textSize!!.value!!)).build()

      labelRenderOpBuilder.addRecognizedLegend(dataBoundValue)
    }

    return labelRenderOpBuilder.build()
  }

  /**
   * Adjusts the label position using the polyline offsets of the step group.
   *
   * If no offsets are found for the step group or no adjusted position can be computed, the
   * original position is returned.
   *
   * @param route the [Route] object to generate a label for.
   * @param stepGroupIndex the StepGroup index the step/label is on.
   * @param position the position to adjust.
   * @return the adjusted [IntPoint3]. If none is found, returns the original position.
   */
  private fun adjustLabelPosition(
    route: Route,
    stepGroupIndex: Int,
    position: IntPoint3
  ): IntPoint3 {
    // Find step offset (polyline starting points) for a given step group in the route.
    val segmentStarts =
      route.stepGroupOffsets().forStepGroup(stepGroupIndex)
        ?: return position
    // If the step group has no offsets, or no closest point is found, the midpoint is kept
    // unchanged.
    val newLabelPosition = LineLabelFactory.closestPointOnRoute(route, segmentStarts, position)
    newLabelPosition?.let {
      return it
    }
    return position
  }

  companion object {
    /**
     * This is shared by all factory instances.
     */
    private val lineLabelFactory = LineLabelFactory()

    private val LABEL_VE_METADATA: Response2 =
      Response2.newBuilder()
        .setClientId(ElementTags.TRANSIT_LINE_LABEL.number)
        .build()

    /** Logger used to debug logging. */
    @JvmField
    val logger: g_2 = g_2.a()
  }
}
