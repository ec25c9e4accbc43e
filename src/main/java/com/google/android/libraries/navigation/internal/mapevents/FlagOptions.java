/*
 * Immutable config marker carrying a single boolean, set once in the constructor and read from the
 * public field.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.config.ConfigMarker;

/** Options holding a single enabled flag. */
public class FlagOptions implements ConfigMarker {

  public final boolean enabled;

  public FlagOptions(boolean enabled) {
    this.enabled = enabled;
  }
}
