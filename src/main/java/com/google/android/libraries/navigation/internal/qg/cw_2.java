/*
 * Matcher for style ids that have rules. It passes whenever the tile style's own q check does.
 * Otherwise it asks the rules with the id cached in b_2, and fails outright when that id is -1.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.legend.p_2;
import com.google.android.libraries.navigation.internal.labels.ep_2;
import com.google.android.libraries.navigation.internal.spatialindex.h;

final class cw_2 implements cu_2 {

  private final cs_2.b_2 a;

  private final h b;

  cw_2(cs_2.b_2 idCache, h rules) {
    a = idCache;
    b = rules;
  }

  @Override
  public final boolean a(ep_2 tile,
      p_2 featureType) {
    boolean matches;
    if (h.a(tile.t().q, featureType)) {
      matches = true;
    } else {
      int styleId = a.b(tile);
      if (styleId == -1) {
        matches = false;
      } else {
        matches = b.a(styleId, tile.t().q, featureType);
      }
    }

    return matches;
  }

}
