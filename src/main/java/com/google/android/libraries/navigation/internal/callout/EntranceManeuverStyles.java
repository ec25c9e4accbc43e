/*
 * Supplies styles for entrance maneuver callouts, looking each one up from the inherited renderer
 * on every call instead of caching it.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.pi.Style;
import com.google.android.libraries.navigation.internal.pi.StyleSheet;

/** {@link CalloutIconCache} implementation for entrance maneuver callouts. */
public final class EntranceManeuverStyles extends CalloutIconCache {

  public EntranceManeuverStyles(
      StyleSheet styleSheet, Resources resources, boolean useRelativeMeasures) {
    super(styleSheet, resources, useRelativeMeasures);
  }

  @Override
  public final Style createManeuverIcon(Origin step) {
    // Entrance callouts get no maneuver icon.
    return null;
  }

  @Override
  public final Style createCalloutIcon(boolean primaryGroup) {
    // Only the primary group has a style; false yields null.
    return primaryGroup ? renderer.lookupStyle(LegendStyle.LEGEND_STYLE_ENTRANCE_MANEUVER_CALLOUT_PRIMARY_GROUP) : null;
  }

  @Override
  public final Style createCalloutTitleIcon(boolean subtitle) {
    // True yields the entrance title style and false yields null, so there is no separate subtitle
    // style.
    return subtitle ? renderer.lookupStyle(LegendStyle.LEGEND_STYLE_ENTRANCE_MANEUVER_CALLOUT_TITLE) : null;
  }
}
