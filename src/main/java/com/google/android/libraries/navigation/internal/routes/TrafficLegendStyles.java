/*
 * Maps traffic conditions to line styles for four route states (primary, inactive, secondary and
 * consumed) and picks legend styles for navigation segments. The static create factory resolves
 * the LegendStyle constants through a StyleRegistry into one EnumMap per state, keeps each state's
 * base style as its default, and returns a future that completes with the finished object once the
 * four defaults are available. The getters then look a traffic type up in the matching map and
 * fall back to that state's default. addStylesTo hands only the four defaults back to a registry,
 * and getLegendStyle maps a segment's numeric legend style to a LegendStyle.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.TrafficInfo.Section.Traffic.TrafficType;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.rendering.LineStyle;
import com.google.android.libraries.navigation.internal.rendering.StyleRegistry;
import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class TrafficLegendStyles implements LegendStyles {
  public static final Logger2 logger =
          Logger2.create("com/google/android/libraries/navigation/internal/dv/co");

  /**
   * Each state has three variants: the base route style, stop-and-go, which is stored under
   * TRAFFIC_JAM, and slow, which is stored under SLOWER_TRAFFIC; the build methods below resolve
   * them in exactly that pairing.
   */
  private static final LegendStyle primaryRouteStyle = LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE;
  private static final LegendStyle primaryStopAndGoStyle =
          LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_STOP_AND_GO;
  private static final LegendStyle primarySlowStyle =
          LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_SLOW;

  private static final LegendStyle inactivePrimaryStyle =
          LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE;
  private static final LegendStyle inactiveStopAndGoStyle =
          LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_STOP_AND_GO;
  private static final LegendStyle inactiveSlowStyle =
          LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE_SLOW;

  private static final LegendStyle secondaryRouteStyle =
          LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE;
  private static final LegendStyle secondaryStopAndGoStyle =
          LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_STOP_AND_GO;
  private static final LegendStyle secondarySlowStyle =
          LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE_SLOW;

  private static final LegendStyle consumedStyle =
          LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED;
  private static final LegendStyle consumedStopAndGoStyle =
          LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED_STOP_AND_GO;
  private static final LegendStyle consumedSlowStyle =
          LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_CONSUMED_SLOW;

  /**
   * After create, each map holds three entries, for UNKNOWN_STYLE, TRAFFIC_JAM and SLOWER_TRAFFIC,
   * and the paired default is the same object that is stored under UNKNOWN_STYLE.
   */
  private final Map<TrafficType, LineStyle>
          primaryTrafficStyles;
  private final LineStyle primaryDefaultStyle;

  private final Map<TrafficType, LineStyle>
          inactiveTrafficStyles;
  private final LineStyle inactiveDefaultStyle;

  private final Map<TrafficType, LineStyle>
          secondaryTrafficStyles;
  private final LineStyle secondaryDefaultStyle;

  private final Map<TrafficType, LineStyle>
          consumedTrafficStyles;
  private final LineStyle consumedDefaultStyle;

  /**
   * Private, so instances come only from create, after the four default style futures succeed; the
   * maps are stored as passed, not copied.
   */
  private TrafficLegendStyles(
          Map<TrafficType, LineStyle> primaryTrafficStyles,
          LineStyle primaryDefaultStyle,
          Map<TrafficType, LineStyle> inactiveTrafficStyles,
          LineStyle inactiveDefaultStyle,
          Map<TrafficType, LineStyle>
                  secondaryTrafficStyles,
          LineStyle secondaryDefaultStyle,
          Map<TrafficType, LineStyle>
                  consumedTrafficStyles,
          LineStyle consumedDefaultStyle) {
    this.primaryTrafficStyles = primaryTrafficStyles;
    this.primaryDefaultStyle = primaryDefaultStyle;
    this.inactiveTrafficStyles = inactiveTrafficStyles;
    this.inactiveDefaultStyle = inactiveDefaultStyle;
    this.secondaryTrafficStyles = secondaryTrafficStyles;
    this.secondaryDefaultStyle = secondaryDefaultStyle;
    this.consumedTrafficStyles = consumedTrafficStyles;
    this.consumedDefaultStyle = consumedDefaultStyle;
  }

  @Override
  public final RouteLayerProvider accept(RouteVisitor visitor) {
    return visitor.visit(this);
  }

  @Override
  public final LineStyle getPrimaryStyle(TrafficType type) {
    // Types without an entry get the default. For example, TRAFFIC_JAM returns the resolved
    // stop-and-go primary style, while UNKNOWN_STYLE and any unmapped type both return the base
    // primary style; a null type also falls back, since EnumMap.containsKey returns false for
    // null.
    if (primaryTrafficStyles.containsKey(type)) {
      return primaryTrafficStyles.get(type);
    }
    return primaryDefaultStyle;
  }

  @Override
  public final LineStyle getInactiveStyle(TrafficType type) {
    // Same lookup-then-default rule as getPrimaryStyle, applied to the inactive map.
    if (inactiveTrafficStyles.containsKey(type)) {
      return inactiveTrafficStyles.get(type);
    }
    return inactiveDefaultStyle;
  }

  @Override
  public final LineStyle getSecondaryStyle(TrafficType type) {
    // Same lookup-then-default rule as getPrimaryStyle, applied to the secondary map.
    if (secondaryTrafficStyles.containsKey(type)) {
      return secondaryTrafficStyles.get(type);
    }
    return secondaryDefaultStyle;
  }

  @Override
  public final LineStyle getConsumedStyle(TrafficType type) {
    // Same lookup-then-default rule as getPrimaryStyle, applied to the consumed map.
    if (consumedTrafficStyles.containsKey(type)) {
      return consumedTrafficStyles.get(type);
    }
    return consumedDefaultStyle;
  }

  private static LineStyle buildConsumedStyles(
          StyleRegistry layerBuilder,
          Map<TrafficType, LineStyle> consumedStyleRegister) {
    // The base consumed style is stored under UNKNOWN_STYLE and also returned, so the map entry
    // and the default are the same object.
    LineStyle base = layerBuilder.resolve(consumedStyle);
    consumedStyleRegister.put(TrafficType.UNKNOWN_STYLE, base);
    consumedStyleRegister.put(
            TrafficType.TRAFFIC_JAM, layerBuilder.resolve(consumedStopAndGoStyle));
    consumedStyleRegister.put(
            TrafficType.SLOWER_TRAFFIC, layerBuilder.resolve(consumedSlowStyle));
    return base;
  }

  private static LineStyle buildInactiveStyles(
          StyleRegistry layerBuilder,
          Map<TrafficType, LineStyle> inactiveTrafficStyleRegister) {
    // Follows the same pattern as the consumed builder: the base style is stored under
    // UNKNOWN_STYLE and returned as the default.
    LineStyle base = layerBuilder.resolve(inactivePrimaryStyle);
    inactiveTrafficStyleRegister.put(TrafficType.UNKNOWN_STYLE, base);
    inactiveTrafficStyleRegister.put(
            TrafficType.TRAFFIC_JAM, layerBuilder.resolve(inactiveStopAndGoStyle));
    inactiveTrafficStyleRegister.put(
            TrafficType.SLOWER_TRAFFIC, layerBuilder.resolve(inactiveSlowStyle));
    return base;
  }

  private static LineStyle buildSecondaryStyles(
          StyleRegistry layerBuilder,
          Map<TrafficType, LineStyle> secondaryTrafficStyleRegister) {
    LineStyle base = layerBuilder.resolve(secondaryRouteStyle);
    secondaryTrafficStyleRegister.put(TrafficType.UNKNOWN_STYLE, base);
    secondaryTrafficStyleRegister.put(
            TrafficType.TRAFFIC_JAM, layerBuilder.resolve(secondaryStopAndGoStyle));
    secondaryTrafficStyleRegister.put(
            TrafficType.SLOWER_TRAFFIC, layerBuilder.resolve(secondarySlowStyle));
    return base;
  }

  /**
   * Registers the primary route styles per traffic type in the given map and returns the default
   * one.
   */
  private static LineStyle buildPrimaryStyles(
          StyleRegistry layerBuilder,
          Map<TrafficType, LineStyle> primaryTrafficStyleRegister) {
    LineStyle base = layerBuilder.resolve(primaryRouteStyle);
    primaryTrafficStyleRegister.put(TrafficType.UNKNOWN_STYLE, base);
    primaryTrafficStyleRegister.put(TrafficType.TRAFFIC_JAM, layerBuilder.resolve(primaryStopAndGoStyle));
    primaryTrafficStyleRegister.put(TrafficType.SLOWER_TRAFFIC, layerBuilder.resolve(primarySlowStyle));
    return base;
  }

  public static ListenableFuture<LegendStyles> create(StyleRegistry layerBuilder) {
    // Everything except the waiting happens synchronously on the calling thread: all four maps are
    // filled by resolving through layerBuilder before any future is checked.
    SettableFuture<LegendStyles> result = new SettableFuture<>();
    Map<TrafficType, LineStyle> primaryTrafficStyles =
            new EnumMap<>(TrafficType.class);
    Map<TrafficType, LineStyle> inactiveTrafficStyles =
            new EnumMap<>(TrafficType.class);
    Map<TrafficType, LineStyle> secondaryTrafficStyles =
            new EnumMap<>(TrafficType.class);
    Map<TrafficType, LineStyle> consumedTrafficStyles =
            new EnumMap<>(TrafficType.class);

    // Each build call fills only its own map, and its return value becomes the default that is
    // awaited below and passed to the constructor.
    LineStyle primaryDefaultStyle =
            buildPrimaryStyles(layerBuilder, primaryTrafficStyles);
    LineStyle inactiveDefaultStyle =
            buildInactiveStyles(layerBuilder, inactiveTrafficStyles);
    LineStyle secondaryDefaultStyle =
            buildSecondaryStyles(layerBuilder, secondaryTrafficStyles);
    LineStyle consumedDefaultStyle =
            buildConsumedStyles(layerBuilder, consumedTrafficStyles);

    // Only the four defaults are awaited; the stop-and-go and slow styles already placed in the
    // maps are not part of this wait. The callback runs on DirectExecutor, on the thread that
    // completes the combined future.
    TracedFutures.addCallback(
            FutureUtils.allAsList(
                    StyleFutures.forStyle(primaryDefaultStyle),
                    StyleFutures.forStyle(inactiveDefaultStyle),
                    StyleFutures.forStyle(secondaryDefaultStyle),
                    StyleFutures.forStyle(consumedDefaultStyle)),
            new FutureCallback<List<LineStyle>>() {
              @Override
              public void onSuccess(List<LineStyle> styles) {
                // The completed list is ignored; the instance is built from the maps and default
                // styles captured above.
                setResult();
              }

              // If any default fails, the returned future completes with that failure.
              @Override
              public void onFailure(Throwable thrown) {
                result.setException(thrown);
              }

              private final void setResult() {
                result.set(
                        new TrafficLegendStyles(
                                primaryTrafficStyles,
                                primaryDefaultStyle,
                                inactiveTrafficStyles,
                                inactiveDefaultStyle,
                                secondaryTrafficStyles,
                                secondaryDefaultStyle,
                                consumedTrafficStyles,
                                consumedDefaultStyle));
              }
            },
            DirectExecutor.INSTANCE);
    // Returned at once; it later completes with the instance or fails with the error passed to
    // onFailure.
    return result;
  }

  @Override
  public final LegendStyle getLegendStyle(AudioOutput.Step.Segment navSegment) {
    // A segment without details is read through the default instance, so a missing details field
    // does not cause a null dereference.
    AudioOutput.Step.Segment.Details segmentDetails =
            navSegment.details == null ? AudioOutput.Step.Segment.Details.DEFAULT_INSTANCE : navSegment.details;
    // A null from fromNumber, meaning the number has no matching constant, is treated as
    // LEGEND_STYLE_UNDEFINED.
    LegendStyle style = LegendStyle.fromNumber(segmentDetails.legendStyleValue);
    if (style == null) {
      style = LegendStyle.LEGEND_STYLE_UNDEFINED;
    }

    // Undefined, whether it is set directly in the details or comes from a null lookup, is
    // replaced by LEGEND_STYLE_JAMCIDENT_PRIMARY_ROUTE, so this method never returns
    // LEGEND_STYLE_UNDEFINED or null.
    if (style == LegendStyle.LEGEND_STYLE_UNDEFINED) {
      style = LegendStyle.LEGEND_STYLE_JAMCIDENT_PRIMARY_ROUTE;
    }

    return style;
  }

  @Override
  public final void addStylesTo(StyleRegistry layerBuilder) {
    // Only the four defaults are added here; the stop-and-go and slow styles held in the maps are
    // not passed to the registry.
    layerBuilder.add(primaryDefaultStyle);
    layerBuilder.add(inactiveDefaultStyle);
    layerBuilder.add(secondaryDefaultStyle);
    layerBuilder.add(consumedDefaultStyle);
  }
}
