/*
 * Supplies styles for directions maneuver callouts. The primary group, title and subtitle styles
 * are looked up from the style sheet once, in the constructor, and every call reuses them. The
 * callout icon is the primary group style whatever flag is passed, and the title icon is the title
 * style for true and the subtitle style for false. Maneuver icons come from the inherited
 * createIcon using the maneuver icon resource.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.pi.Style;
import com.google.android.libraries.navigation.internal.pi.StyleSheet;
import com.google.android.libraries.navigation.internal.q.ResourceIds;

/** {@link CalloutIconCache} implementation for StepCallout. */
public final class DirectionsManeuverStyles extends CalloutIconCache {
  private final Style primaryGroupStyle;
  private final Style titleStyle;
  private final Style subtitleStyle;

  public DirectionsManeuverStyles(
      StyleSheet styleSheet, Resources resources, boolean useRelativeMeasures) {
    super(styleSheet, resources, useRelativeMeasures);
    primaryGroupStyle =
        styleSheet.lookupStyle(LegendStyle.LEGEND_STYLE_DIRECTIONS_MANEUVER_CALLOUT_PRIMARY_GROUP);
    titleStyle = styleSheet.lookupStyle(LegendStyle.LEGEND_STYLE_DIRECTIONS_MANEUVER_CALLOUT_TITLE);
    subtitleStyle =
        styleSheet.lookupStyle(LegendStyle.LEGEND_STYLE_DIRECTIONS_MANEUVER_CALLOUT_SUBTITLE);
  }

  @Override
  public final Style createCalloutIcon(boolean primaryGroup) {
    return primaryGroupStyle;
  }

  @Override
  public final Style createManeuverIcon(Origin step) {
    return createIcon(step, ResourceIds.MANEUVER_ICON);
  }

  @Override
  public final Style createCalloutTitleIcon(boolean primaryGroup) {
    return primaryGroup ? titleStyle : subtitleStyle;
  }
}
