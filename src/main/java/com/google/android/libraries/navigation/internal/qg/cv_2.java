/*
 * Matcher for style ids with no rules: the result depends only on spatialindex.h.a applied to the
 * tile style's q field and the feature type.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.legend.p_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;
import com.google.android.libraries.navigation.internal.spatialindex.h;

final class cv_2 implements cu_2 {

  @Override
  public final boolean a(ep_2 tile,
      p_2 featureType) {
    return h.a(tile.t().q, featureType);
  }

}
