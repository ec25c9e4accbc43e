package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.labels.Feature;
import com.google.android.libraries.navigation.internal.spatialindex.RuleMatcher;
import com.google.android.libraries.navigation.internal.styleproto.LocationQuery;
import com.google.android.libraries.navigation.internal.styleproto.Segment;
import com.google.android.libraries.navigation.internal.legend.StrokeAnchor;

/**
 * Matches {@link Feature} with the corresponding query.
 */
final class FeatureQueryFilter implements ax_2<Feature> {

  private final StrokeAnchor query;

  private boolean matchesQuery(Feature description) {
    if (description == null) {
      return false;
    }
    // Flat features are not matched.
    if (description.isFlat()) {
      return false;
    }

    // Check if the feature id in the query is same as the feature in the description.
    final boolean fid = FeatureId.isNonZero(
        description.getFeatureId()) && query.featureId == description.getFeatureId();
    // If the feature id is the same then skip the segment test.
    if (!fid) {
      // Features whose non-zero id equals the query's id skip this test; a zero id never counts as
      // an id match, so those features always face the segment rules.
      bk_2<Segment> segments = description.getStyle().segments;
      LocationQuery location = query.location;
      // A query without a location is tested against the default location query.
      if (!RuleMatcher.matchesRuleSet(segments,
          location == null ? LocationQuery.DEFAULT_INSTANCE : location)) {
        return false;
      }
    }
    // Even after a match, only features with a label are accepted.
    if (description.getRenderStyle().hasLabel()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean a(Feature t) {
    return this.matchesQuery(t);
  }

  FeatureQueryFilter(StrokeAnchor query) {
    this.query = query;
  }
}
