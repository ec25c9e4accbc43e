package com.google.android.libraries.navigation.internal.turnicon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.resources2.ChipIcon;

/** Helper to create chip icons for turn icons. */
public final class TurnDrawableFactory {

  /**
   * Creates a chip icon that shows the given maneuver.
   *
   * @param maneuver The maneuver to display in the icon.
   * @return A chip icon for the maneuver.
   */
  public static ChipIcon create(final TurnIconRegistry.ManeuverType maneuver) {
    return new ChipIcon(new Object[] {maneuver}) {
      @Override
      public final Drawable createDrawable(Context context) {
        // The context is not used; the drawable comes from the registry unsized, wrapped in a
        // mirror when the rule is mirrored.
        return TurnIconRegistry.getDrawable(maneuver);
      }
    };
  }
}
