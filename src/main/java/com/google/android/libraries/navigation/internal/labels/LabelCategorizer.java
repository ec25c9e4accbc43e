/*
 * Sorts label features into seven sets by visibility state and turns them into one
 * VisibilityGroups value. Callers feed features through add, call build to get the result, then
 * call clear so the same instance can be filled again. Each set goes through fm_2.a with
 * Feature::getStyle and then ex_2.a before it reaches the VisibilityGroups constructor.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.labeling.VisibilityGroups;

import java.util.HashSet;
import java.util.Set;

final class LabelCategorizer {

  /**
   * These are sets, so adding the same feature twice with one state stores it once, while a
   * feature added under two different states sits in both sets.
   */
  private final Set<Feature> allVisibleLabels = new HashSet<>();
  private final Set<Feature> primarySecondaryLabels = new HashSet<>();
  private final Set<Feature> primaryTertiaryLabels = new HashSet<>();
  private final Set<Feature> onlyPrimaryLabels = new HashSet<>();
  private final Set<Feature> repressedLabels = new HashSet<>();
  private final Set<Feature> placedInvisibleLabels = new HashSet<>();
  private final Set<Feature> trumpedPromotedLabels = new HashSet<>();

  LabelCategorizer() {}

  public final VisibilityGroups build() {
    // Arguments are positional. Trumped-promoted comes before placed-invisible here, unlike the
    // field order, so keep this order in step with the VisibilityGroups constructor.
    return new VisibilityGroups(
        ex_2.a(fm_2.a(allVisibleLabels, Feature::getStyle)),
        ex_2.a(fm_2.a(primarySecondaryLabels, Feature::getStyle)),
        ex_2.a(fm_2.a(primaryTertiaryLabels, Feature::getStyle)),
        ex_2.a(fm_2.a(onlyPrimaryLabels, Feature::getStyle)),
        ex_2.a(fm_2.a(repressedLabels, Feature::getStyle)),
        ex_2.a(fm_2.a(trumpedPromotedLabels, Feature::getStyle)),
        ex_2.a(fm_2.a(placedInvisibleLabels, Feature::getStyle)));
  }

  public final void clear() {
    allVisibleLabels.clear();
    primarySecondaryLabels.clear();
    primaryTertiaryLabels.clear();
    onlyPrimaryLabels.clear();
    repressedLabels.clear();
    placedInvisibleLabels.clear();
    trumpedPromotedLabels.clear();
  }

  /**
   * A null state throws NullPointerException from the switch. Every enum constant has a case, and
   * each case returns after one insert.
   */
  public final void add(Feature feature, LabelVisibilityState state) {
    switch (state) {
      case ALL_VISIBLE:
        allVisibleLabels.add(feature);
        return;
      case PRIMARY_SECONDARY_VISIBLE:
        primarySecondaryLabels.add(feature);
        return;
      case PRIMARY_TERTIARY_VISIBLE:
        primaryTertiaryLabels.add(feature);
        return;
      case ONLY_PRIMARY_VISIBLE:
        onlyPrimaryLabels.add(feature);
        return;
      case REPRESSED:
        repressedLabels.add(feature);
        return;
      case PLACED_INVISIBLE:
        placedInvisibleLabels.add(feature);
        return;
      case TRUMPED_PROMOTED:
        trumpedPromotedLabels.add(feature);
        return;
    }
  }
}
