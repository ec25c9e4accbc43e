package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.labels.Feature;

/**
 * A predicate that matches a feature without a feature id by its location.
 */
final class LatLngFeatureFilter implements ax_2<Feature> {

  private final IntPoint3 latLng;

  /**
   * Checks if the given feature is located at the query location.
   *
   * @param description Input feature.
   *
   * @return True if the feature's location equals the query location, and false otherwise.
   */
  private boolean matchesLatLng(Feature description) {
    if (description == null) {
      return false;
    }
    // Features with a non-zero id are not matched by location.
    if (FeatureId.isNonZero(description.getFeatureId())) {
      return false;
    }
    // Flat features are not matched.
    if (description.isFlat()) {
      return false;
    }
    // This shared scratch point is overwritten on every call, so its value holds only until the
    // next match.
    IntPoint3 p3 = FeatureLayerFactory.ORIGIN_POINT;
    FeatureLayerFactory.updateLocation(description, p3);
    // A feature without a label leaves the point at its reset value, so it matches only a query
    // location equal to that value.
    if (p3.equals(this.latLng)) {
      return true;
    }
    return false;
  }

  @Override
  public boolean a(Feature t) {
    return this.matchesLatLng(t);
  }

  LatLngFeatureFilter(IntPoint3 p) {
    this.latLng = p;
  }
}
