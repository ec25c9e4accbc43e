package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration;

/** Candidate label location to consider. */
final class Candidate {
  /** Point along the route line to line up the label with. */
  public final IntPoint3 point;

  /**
   * Alignment to try with this point.
   */
  public final Decoration.Alignment anchor;

  public Candidate(IntPoint3 point, Decoration.Alignment anchor) {
    this.point = point;
    this.anchor = anchor;
  }
}
