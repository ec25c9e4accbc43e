package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.labels.Feature;

/**
 * A predicate that matches a feature by its feature id.
 */
final class FeatureIdFilter implements ax_2<Feature> {

  private final long featureId;

  /**
   * Checks if the given layer feature id matches.
   *
   * @param layer Input layer object.
   *
   * @return True if the render feature ids match, and false otherwise.
   */
  private boolean matchesFeatureId(Feature layer) {
    // A zero id never matches, so a filter built with id 0 rejects every feature.
    if (!FeatureId.isNonZero(this.featureId)) {
      return false;
    }

    if (layer == null) {
      return false;
    }

    // Flat features and features without a label are excluded even when the ids are equal.
    if (layer.isFlat()) {
      return false;
    }

    if (layer.getFeatureId() != this.featureId) {
      return false;
    }

    if (!layer.getRenderStyle().hasLabel()) {
      return false;
    }

    return true;
  }

  @Override
  public boolean a(Feature t) {
    return this.matchesFeatureId(t);
  }

  FeatureIdFilter(long featureId) {
    this.featureId = featureId;
  }
}
