package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;

/** Utility to resolve the configured compass mode from client settings. */
public final class CompassModeResolver {

  /** Returns the compass mode for the given settings, defaulting to heading up. */
  public static CompassMode fromSettings(ClientSettings settings) {
    // Both settings are read first. Overview wins when both are true, then north up; with neither
    // set, heading up is returned.
    boolean overview = settings.trySetBoolean(ConfigKeys.COMPASS_OVERVIEW, false);
    boolean northup = settings.trySetBoolean(ConfigKeys.COMPASS_NORTH_UP, false);
    if (overview) {
      return CompassMode.OVERVIEW;
    }
    if (northup) {
      return CompassMode.NORTH_UP;
    }
    return CompassMode.HEADING_UP;
  }
}
