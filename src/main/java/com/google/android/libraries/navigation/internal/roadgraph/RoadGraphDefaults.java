/*
 * Shared constants for road-graph tiles: the GMM_ROAD_GRAPH layer type, a cache key pairing the
 * name roadgraph2 with that type, and a version number computed once, when the interface
 * initializes, from aj_2.a.c.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.geo.mapcore.api.model.av_2;
import com.google.android.libraries.navigation.internal.tileconfig.a_2;
import com.google.android.libraries.navigation.internal.styling.aj_2;
import com.google.android.libraries.navigation.internal.styling.u_2;

public interface RoadGraphDefaults extends com.google.android.libraries.navigation.internal.rr.l_2 {
   int version = computeVersion();
   u_2 type = u_2.GMM_ROAD_GRAPH;
   av_2 cacheKey = new av_2("roadgraph2", type);

   static int computeVersion() {
      int maxZoomLevel = a_2.a_3.a_4.MAX_ZOOM_LEVEL.b;
      return aj_2.a.c;
   }
}
