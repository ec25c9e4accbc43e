/*
 * A SnapshotLoader that ignores its arguments and always returns null, which the interface defines
 * as no data to load.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import com.google.android.libraries.navigation.internal.tracing2.ExtensionProto;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;

/** Null implementation of {@link SnapshotLoader}. */
public final class NullSnapshotLoader implements SnapshotLoader {
  /**
   * Built through the public constructor, whose int argument is ignored.
   */
  public static final NullSnapshotLoader INSTANCE = new NullSnapshotLoader(0);

  private NullSnapshotLoader() {}

  @Override
  public final ExtensionProto.Extension load(String key, LaneCodes.Builder.Trigger nextTrigger) {
    return null;
  }

  public NullSnapshotLoader(int ignored) {}
}
