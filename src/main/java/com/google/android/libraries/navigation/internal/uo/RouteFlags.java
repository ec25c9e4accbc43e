/*
 * Holds an immutable pair of booleans. The constructor is private, so callers use the shared BOTH
 * and NEITHER constants, and isBoth reports whether both flags are set.
 */
package com.google.android.libraries.navigation.internal.uo;

import com.google.android.libraries.navigation.internal.hm.AnnotationMarker;
import com.google.android.libraries.navigation.internal.ho.ConfigMarker;

/** A pair of boolean flags. */
@AnnotationMarker
public final class RouteFlags implements ConfigMarker {
  public static final RouteFlags BOTH = new RouteFlags(true, true);

  static {
    // Constructed but not retained.
    new RouteFlags(true, false);
  }

  public static final RouteFlags NEITHER = new RouteFlags(false, false);

  public final boolean first;
  public final boolean second;

  private RouteFlags(boolean first, boolean second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Of the two public constants, this is true only for BOTH.
   */
  public boolean isBoth() {
    return first && second;
  }

}
