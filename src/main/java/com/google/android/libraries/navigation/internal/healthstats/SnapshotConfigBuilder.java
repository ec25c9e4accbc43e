/*
 * setMode is package-private, so outside callers choose a mode only through setModeFromFlag, which
 * maps a boolean via SnapshotMode.fromFlag.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import com.google.android.libraries.navigation.internal.config.SnapshotMode;

/** Builder class for {@link SnapshotConfig}. */
public abstract class SnapshotConfigBuilder {
  public abstract SnapshotConfig build();

  abstract SnapshotConfigBuilder setMode(SnapshotMode mode);

  public abstract SnapshotConfigBuilder setEnabled(boolean enabled);

  public final SnapshotConfigBuilder setModeFromFlag(boolean enabled) {
    return setMode(SnapshotMode.fromFlag(enabled));
  }
}
