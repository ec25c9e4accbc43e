/*
 * Scorer that returns ScoreUtils.zeroScore(), which is 0f, for every placement and ignores its
 * arguments; one shared instance serves as the default.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.pi.Geometry;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;

/** Callout scorer that always returns zero. */
public final class ZeroCalloutScorer implements CalloutScorer {
  /**
   * Created through the int constructor, whose argument is unused.
   */
  public static final ZeroCalloutScorer INSTANCE = new ZeroCalloutScorer(0);

  private ZeroCalloutScorer() {}

  @Override
  public final float score(
      Geometry geometry,
      PlacementCandidate candidate,
      IntPoint3 worldAnchor,
      Decoration.Alignment alignment) {
    return ScoreUtils.zeroScore();
  }

  public ZeroCalloutScorer(int ignored) {}
}
