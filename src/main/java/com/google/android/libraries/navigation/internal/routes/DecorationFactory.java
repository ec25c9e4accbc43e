/*
 * Static helpers that build route decorations and decoration inputs from style and segment data,
 * pick the polyline decoration layer, and read decoration relevance. buildStyledStretches carries
 * most of the logic. It walks the requested styles in order, turns each matching stretch into one
 * or more decoration inputs with suffixed ids, and returns them sorted by start index.
 * lookupDecorationRelevance indexes into per-segment, per-decoration state lists and falls back to
 * the unspecified status when an index or entry is absent.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.kp_2;
import com.google.android.libraries.navigation.internal.collect.ku_2;
import com.google.android.libraries.navigation.internal.collect.mo_2;
import com.google.android.libraries.navigation.internal.mapstyle.ak_2;
import com.google.android.libraries.navigation.internal.style.be_2;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.messages.Envelope;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.relevance.DecorationState;
import com.google.android.libraries.navigation.internal.relevance.SegmentState;
import com.google.android.libraries.navigation.internal.relevance.SegmentStatus;
import com.google.android.libraries.navigation.internal.roadfeature.DecorationType;
import com.google.android.libraries.navigation.internal.roadfeature.RouteDecoration;
import com.google.android.libraries.navigation.internal.roadfeature.RouteDecorationBuilderImpl;
import com.google.android.libraries.navigation.internal.roadfeature.RouteDecorationInput;
import com.google.android.libraries.navigation.internal.roadfeature.RouteDecorationInputBuilderImpl;
import com.google.android.libraries.navigation.internal.routing2.RouteSegment2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Various utilities to create route decorations. */
public final class DecorationFactory {

  /**
   * Builds a callout decoration whose layout and title legend styles are fixed callout constants;
   * only the body legend style comes from the caller. endText comes before start and end in the
   * parameter list, so positional arguments are easy to swap.
   */
  public static RouteDecoration createCalloutLegend(
      LegendStyle calloutLegendStyle,
      String id,
      String markerText,
      int priority,
      DecorationLayer layer,
      String endText,
      int start,
      int end,
      ak_2 content,
      DecorationType decorationType,
      Envelope color) {
    return new RouteDecorationBuilderImpl()
        .setLayoutLegendStyle(LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_CALLOUT_LAYOUT)
        .setLegendStyle(calloutLegendStyle)
        .setTitleLegendStyle(LegendStyle.LEGEND_STYLE_ROUTE_DECORATION_CALLOUT_TITLE)
        .setId(id)
        .setMarkerText(markerText)
        .setPriority(Integer.valueOf(priority))
        .setLayer(layer)
        .setContent(content)
        .setStart(start)
        .setEnd(end)
        .setEndText(endText)
        .setDecorationType(decorationType)
        .setColor(color)
        .build();
  }

  /**
   * Maps a route segment onto a decoration input: the start index comes from the waypoint's
   * endIndex, the length from its weight and the id from the segment label. When the segment's
   * index is 3, its payload is cast to a Waypoint2, which throws ClassCastException if the payload
   * has another type. For any other index, the default waypoint's field values are used.
   */
  public static RouteDecorationInput createStretchStyle(
      RouteSegment2 routeSegment, DecorationType decorationType, Envelope decorationColor) {
    RouteSegment2.Waypoint2 waypoint =
        routeSegment.index == 3
            ? (RouteSegment2.Waypoint2) routeSegment.payload
            : RouteSegment2.Waypoint2.DEFAULT_INSTANCE;

    return new RouteDecorationInputBuilderImpl()
        .setStartIndex(waypoint.endIndex)
        .setLength(waypoint.weight)
        .setId(routeSegment.label)
        .setDecorationType(decorationType)
        .setColor(decorationColor)
        .build();
  }

  /**
   * Expanded display always wins. Otherwise LIMITED_SPACE is kept and every other layer collapses
   * to POLYLINE_DECORATION. redactedLayer must be non-null when showExpanded is false, because
   * equals is called on it.
   */
  public static DecorationLayer chooseDecorationType(
      boolean showExpanded, DecorationLayer redactedLayer) {
    if (showExpanded) {
      return DecorationLayer.POLYLINE_DECORATION_EXPANDED;
    }
    if (redactedLayer.equals(DecorationLayer.POLYLINE_DECORATION_LIMITED_SPACE)) {
      return redactedLayer;
    }
    return DecorationLayer.POLYLINE_DECORATION;
  }

  /**
   * Splits the stretches so that no two resulting route decorations overlap; styles earlier in
   * the list take precedence. Each piece gets the stretch id with a running index appended.
   */
  public static eb_2<RouteDecorationInput> buildStyledStretches(
      eb_2<RouteDecorationInput> styleableStretches, eb_2<DecorationType> styles) {
    List<RouteDecorationInput> newRouteDecorations = new ArrayList<>();
    ku_2<Integer> previousRanges = mo_2.b();
    // Styles form the outer loop, so every stretch of a style listed earlier is emitted, and added
    // to previousRanges, before any stretch of a later style. Stretches whose type is not in
    // styles produce nothing.
    for (DecorationType style : styles) {
      for (RouteDecorationInput styleableStretch : styleableStretches) {
        if (styleableStretch.getDecorationType() == style) {
          ku_2<Integer> uniqueRanges = mo_2.b();
          int styleableStretchStartIndex = styleableStretch.getStartIndex();
          int styleableStretchEndIndex = styleableStretch.getStartIndex() + styleableStretch.getLength();

          // Stretches with zero or negative length are skipped and add nothing to previousRanges.
          if (styleableStretchStartIndex < styleableStretchEndIndex) {
            uniqueRanges.a(kp_2.b(styleableStretchStartIndex, styleableStretchEndIndex));
            uniqueRanges.b(previousRanges);
            int index = 0;
            for (kp_2<Integer> range : uniqueRanges.a()) {
              // The counter restarts for each stretch, so a stretch with id "s" that yields two
              // ranges gives "s-0" and "s-1". Locale.US keeps the formatted digits ASCII whatever
              // the default locale is.
              newRouteDecorations.add(
                  new RouteDecorationInputBuilderImpl()
                      .setStartIndex(range.a.a())
                      .setLength(range.b.a() - range.a.a())
                      .setId(String.format(Locale.US, "%s-%d", styleableStretch.getId(), index++))
                      .setDecorationType(style)
                      .setColor(styleableStretch.getColor())
                      .build());
            }
            previousRanges.a(uniqueRanges);
          }
        }
      }
    }
    // Collections.sort is stable, so decorations with equal start indexes keep the order in which
    // they were emitted.
    Collections.sort(newRouteDecorations, (o1, o2) -> Integer.compare(o1.getStartIndex(), o2.getStartIndex()));
    return eb_2.a(newRouteDecorations);
  }

  /** Looks up the relevance state of a decoration, or the unspecified state when there is none. */
  public static SegmentStatus lookupDecorationRelevance(
      List<SegmentState> segmentStates, int segmentIndex, int decorationIndex, String decorationId) {
    // Only upper bounds are checked; a negative index makes get throw IndexOutOfBoundsException.
    if (segmentIndex < segmentStates.size()) {
      SegmentState segmentState = segmentStates.get(segmentIndex);
      if (decorationIndex < segmentState.decorationStates.size()) {
        DecorationState state = segmentState.decorationStates.get(decorationIndex);
        SegmentStatus status =
            (SegmentStatus)
                Collections.unmodifiableMap(
                        new be_2<>(state.relevanceStates, DecorationState.relevanceStatesConverter))
                    .get(decorationId);
        // A null lookup means the decorationId has no relevance entry, which falls through to the
        // unspecified status just like an out-of-range index.
        if (status != null) {
          return status;
        }
      }
    }
    return SegmentStatus.DECORATION_RELEVANCE_STATE_UNSPECIFIED;
  }
}
