package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.TrafficInfo.Section.Traffic.TrafficType;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.rendering.LineStyle;

/**
 * Route line styles chosen per traffic type, for primary, inactive, secondary and consumed routes,
 * plus the legend style of a navigation segment.
 */
public interface LegendStyles extends RouteStyleSet {
  /**
   * Returns a predetermined style for a given traffic type
   */
  LineStyle getPrimaryStyle(TrafficType type);

  /**
   * Returns a predetermined style for a given traffic type
   */
  LineStyle getInactiveStyle(TrafficType type);

  /**
   * Returns a predetermined style for a given traffic type
   */
  LineStyle getSecondaryStyle(TrafficType type);

  /** Returns a predetermined style for a consumed route segment. */
  LineStyle getConsumedStyle(TrafficType type);

  /**
   * Returns the legend style for a navigation segment.
   */
  LegendStyle getLegendStyle(AudioOutput.Step.Segment navSegment);
}
