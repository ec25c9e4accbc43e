/*
 * Orders features for layout by a fixed list of criteria, one of which is a per-feature rank
 * worked out once in the constructor. The constructor makes two passes over the list. The first
 * records a value per feature id for features the sampling predicate accepts. The second stores a
 * rank for every feature, taking the recorded value for selected ones. compare reads those ranks
 * through ranks.d.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.collect.bu_2;
import com.google.android.libraries.navigation.internal.ajd.bg_2;
import com.google.android.libraries.navigation.internal.ajd.bk_2;
import com.google.android.libraries.navigation.internal.aje.fh_2;
import com.google.android.libraries.navigation.internal.aje.fm_2;
import com.google.android.libraries.navigation.internal.legend.PlacementStyle;
import com.google.android.libraries.navigation.internal.legend.TextStyle;

import java.util.Comparator;
import java.util.List;

/**
 * Orders features for layout, using a rank precomputed for each feature.
 */
final class LabelComparator implements Comparator<Feature> {

  private final fh_2<Feature> ranks;

  /**
   * Example, per the rule stated below: sampled features A and B share id 7 with alignments 2 and
   * 5, and C also has id 7, alignment 3, and is selected. The first loop ends with 5 under id 7,
   * so C ranks 5, A keeps 2 and B keeps 5.
   */
  public LabelComparator(List<Feature> labels, ax_2<Feature> sampling) {
    ranks = new fm_2<>(labels.size());
    ranks.b(0);

    // Highest rank seen per feature id among the sampled features.
    bg_2 cellRanks = new bk_2();
    for (Feature feature : labels) {
      if (!sampling.a(feature)) {
        continue;
      }
      long key = feature.getFeatureId();
      if (cellRanks.b(key)) {
        int target = feature.getStyle().alignment;
        int existing = cellRanks.c(key);
        // A recorded value at least as large as this alignment is kept, so equal alignments do not
        // overwrite it.
        if (existing >= target) {
          continue;
        }
      }
      cellRanks.a(key, feature.getStyle().alignment);
    }
    for (Feature feature : labels) {
      int rank = feature.getStyle().alignment;

      // Selected features use the highest rank recorded for their id.
      if (feature.isSelected() && cellRanks.b(feature.getFeatureId())) {
        rank = cellRanks.c(feature.getFeatureId());
      }
      ranks.a(feature, rank);
    }
  }

  /**
   * Pairs go to the bu_2 chain in this fixed order, so reordering lines changes the sort. Null
   * style and placement fall back to their default instances, so hashCode is never called on null.
   */
  private int compareLabels(Feature left, Feature right) {
    return bu_2.a
        .a(left.isAboveThreshold(), right.isAboveThreshold())
        .a(left.isBold(), right.isBold())
        .a(left.isItalic(), right.isItalic())
        .a(ranks.d(left), ranks.d(right))
        .a(left.isSelected(), right.isSelected())
        .a(left.getStyle().offsetY, right.getStyle().offsetY)
        .a(left.getIndex(), right.getIndex())
        // Missing styles compare as their default instances.
        .a((left.getStyle().style == null
                ? TextStyle.DEFAULT_INSTANCE : left.getStyle().style).hashCode(),
            (right.getStyle().style == null
                ? TextStyle.DEFAULT_INSTANCE : right.getStyle().style).hashCode())
        .a((left.getStyle().placement == null
                ? PlacementStyle.DEFAULT_INSTANCE : left.getStyle().placement).hashCode(),
            (right.getStyle().placement == null
                ? PlacementStyle.DEFAULT_INSTANCE : right.getStyle().placement).hashCode())
        .a(left.isCollapsed(), right.isCollapsed())
        .a(left.hashCode(), right.hashCode())
        .a();
  }

  @Override
  public int compare(Feature l, Feature r) {
    return compareLabels(l, r);
  }
}
