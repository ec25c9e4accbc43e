/*
 * Placement scorer type for callouts; its default is the shared zero scorer.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.placement.PlacementScorer;

/** Callout placement scoring. */
public interface CalloutScorer extends PlacementScorer {
  static final CalloutScorer DEFAULT_SCORER = ZeroCalloutScorer.INSTANCE;
}
