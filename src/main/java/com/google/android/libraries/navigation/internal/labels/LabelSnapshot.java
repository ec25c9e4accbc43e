/*
 * Read-only view over a map of placed labels keyed by style. getLabels returns the map's live
 * values view, so later changes to the map show through.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.render2.LabelGroup;
import com.google.android.libraries.navigation.internal.render2.PlacedLabel;
import com.google.android.libraries.navigation.internal.legend.Dimensions;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

import java.util.Collection;
import java.util.Map;

/**
 * A view of placed labels keyed by their style.
 */
public final class LabelSnapshot implements LabelGroup {

  private final eb_2<Dimensions> feedSource;
  private final Map<LayoutSpec, PlacedLabel> modelsByKey;
  private final int version;

  public LabelSnapshot(
      Map<LayoutSpec, PlacedLabel> modelsByKey, int version,
      com.google.android.libraries.navigation.internal.ae.b_2 bounds,
      eb_2<Dimensions> source) {
    this.modelsByKey = modelsByKey;
    this.version = version;
    this.feedSource = source;
  }

  @Override
  public int size() {
    // Reports the version given at construction, not the entry count: a map of 3 labels built with
    // version 10 reports 10.
    return version;
  }

  @Override
  public Collection<PlacedLabel> getLabels() {
    return modelsByKey.values();
  }
}
