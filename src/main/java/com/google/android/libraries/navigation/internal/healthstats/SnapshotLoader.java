package com.google.android.libraries.navigation.internal.healthstats;

import com.google.android.libraries.navigation.internal.tracing2.ExtensionProto;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;

/** Interface for loading persisted snapshot data. */
public interface SnapshotLoader {
  /**
   * Loads the snapshot extension for the given input.
   *
   * @param input The input string that contains any persisted snapshot contents.
   * @param nextTrigger The trigger that is attached to the snapshot.
   * @return The snapshot extension, or null if there is no data to load.
   */
  public ExtensionProto.Extension load(String input, LaneCodes.Builder.Trigger nextTrigger);
}
