/*
 * Abstract snapshot settings whose builder starts from defaults: the null loader, DEFAULT mode and
 * disabled.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import com.google.android.libraries.navigation.internal.config.SnapshotMode;
import com.google.android.libraries.navigation.internal.config.SnapshotSettings;

/** A config class for Snapshot features. */
public abstract class SnapshotConfig implements SnapshotSettings {
  public static final SnapshotConfigBuilder builder() {
    return new SnapshotConfigBuilderImpl()
        .setLoader(NullSnapshotLoader.INSTANCE)
        .setMode(SnapshotMode.DEFAULT)
        .setEnabled(false);
  }

  SnapshotConfig() {}

  @Override
  public final int priority() {
    // Always reports the highest possible priority.
    return Integer.MAX_VALUE;
  }

  @Override
  public final boolean isEnabled() {
    // Depends only on the mode, so the DEFAULT mode set by builder reads as disabled until
    // EXPLICITLY_ENABLED is chosen.
    return getMode() == SnapshotMode.EXPLICITLY_ENABLED;
  }

  public abstract SnapshotMode getMode();

  abstract SnapshotLoader getLoader();

  public abstract boolean isDefault();
}
