/*
 * Turns a waypoint into a RouteSpan by putting its position and sequence number into a fresh
 * builder, together with fixed named label, icon and polygon style numbers from LegendStyle.
 * buildStyle feeds buildLegendStyle, which sets the point-related fields and then hands the
 * builder to applyLegendStyle before building. No state is kept between calls.
 */
package com.google.android.libraries.navigation.internal.util2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.routing4.Waypoint2;
import com.google.android.libraries.navigation.internal.styling.RouteSpan;
import com.google.android.libraries.navigation.internal.styling.SelectionMode;

/** Builds legend styles. */
public final class LegendStyleFactory {
  /**
   * The label and icon styles are passed as the enum entries' numeric values boxed in Integer, not
   * as the enums themselves.
   */
  private static RouteSpan buildLegendStyle(LatLng2 position, int legendStyleParameterId) {
    RouteSpan.Builder spanBuilder =
        RouteSpan.newBuilder()
                .setPosition(position)
                .setSelectionMode(SelectionMode.NAMED_STYLE)
                .setLabelStyle(
                    Integer.valueOf(
                        LegendStyle.LEGEND_STYLE_SPOTLIGHT_LODGING_IMPRECISION_PIN_LABEL_LAYOUT
                            .number))
                .setIconStyle(
                    Integer.valueOf(
                        LegendStyle.LEGEND_STYLE_SPOTLIGHT_LODGING_IMPRECISION_PIN_ICON
                            .number));

    applyLegendStyle(spanBuilder, legendStyleParameterId);
    return spanBuilder.build();
  }
  /** Builds a legend style for a given waypoint. */
  public static RouteSpan buildStyle(Waypoint2 waypoint) {
    // The waypoint's sequence becomes the span's sequence through applyLegendStyle.
    return buildLegendStyle(waypoint.getPosition(), waypoint.getSequence());
  }

  private static void applyLegendStyle(RouteSpan.Builder spanBuilder, int legendStyleParameterId) {
    spanBuilder
        .setSequence(legendStyleParameterId)
        .setPolygonStyle(
            Integer.valueOf(
                LegendStyle.LEGEND_STYLE_LODGING_IMPRECISION_REGION_POLYGON.number));
  }
}
