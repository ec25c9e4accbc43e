/*
 * Immutable pair of a Feature target and an enabled flag, both public final and set once by the
 * constructor.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.labels.Feature;

public final class ZoomSpec {
  public final Feature target;

  public final boolean enabled;

  public ZoomSpec(Feature target, boolean enabled) {
    this.target = target;
    this.enabled = enabled;
  }
}
