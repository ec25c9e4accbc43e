/*
 * Contract for turning per-route display flags, metrics and conditions into a callout layout, plus
 * a flush hook for implementations to drop cached state.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.guidance.Conditions;
import com.google.android.libraries.navigation.internal.legend.CalloutLayout;

/**
 * Builds callout layouts for routes.
 */
public interface LabelSource {
  CalloutLayout buildLabels(
      Context context,
      AlternatesDisplayMode displayMode,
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
      String speedColor);

  /**
   * Called between uses so an implementation can release state it built while producing layouts.
   */
  void flush();
}
