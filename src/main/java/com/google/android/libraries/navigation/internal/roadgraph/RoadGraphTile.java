/*
 * Builds an in-memory road graph from one decoded tile message. The constructor first decodes a
 * point list for each step, then walks the routes in order. Each route becomes a chain of
 * RoadSegments, one per consecutive point pair, with its first segment recorded in edgeStarts and
 * its last in starts. A second pass links each route's last segment to the first segments of the
 * routes it references, or to external entries past the settings' f offset, and then completes it.
 * b() encodes the tile's x, y and zoom with the cache key's a value into a fresh message.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.geo.mapcore.api.model.az_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.spatialindex.by_2;
import com.google.android.libraries.navigation.internal.spatialindex.cb_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoadGraphTile implements by_2 {
   /**
    * Tile coordinates derived from settings; b() reads x from b, y from c and zoom from a.
    */
   private final cb_2 key;
   private final int tileSize;
   /**
    * Every segment built, across all routes, in creation order.
    */
   private final List<RoadSegment> segments;
   /**
    * One entry per route, indexed like data.d: the route's first segment, or null when the route
    * is skipped or yields no segment; cross-route links look up targets here.
    */
   private final List<RoadSegment> edgeStarts;
   /**
    * Tile bounds message, or e_2.a when data.c is null.
    */
   private final com.google.android.libraries.navigation.internal.afk.b_2.e_2 settings;
   public final DeviceCapability source;

   public RoadGraphTile(com.google.android.libraries.navigation.internal.afk.b_2.a_2 data, DeviceCapability source) {
      this.segments = new ArrayList<>();
      this.edgeStarts = new ArrayList<>();
      com.google.android.libraries.navigation.internal.afk.b_2.e_2 bounds = data.c;
      if (bounds == null) {
         bounds = com.google.android.libraries.navigation.internal.afk.b_2.e_2.a;
      }

      this.settings = bounds;
      this.source = source;
      this.tileSize = this.settings.d;
      this.key = RoadGraphGeometry.toTileCoords(this.settings);
      // Point lists decoded from data.g, in order; each route picks one by its index e.
      List<List<com.google.android.libraries.geo.mapcore.api.model.z_2>> cache = new ArrayList<>();
      Iterator<com.google.android.libraries.navigation.internal.afk.b_2.g_2> stepIterator = data.g.iterator();

      while(stepIterator.hasNext()) {
         com.google.android.libraries.navigation.internal.afk.b_2.g_2 step = stepIterator.next();
         RoadGraphGeometry.decodePoints(step, cache);
      }

      RoadSegment start = null;
      List<RoadSegment> starts = new ArrayList<>();
      Iterator<com.google.android.libraries.navigation.internal.afk.b_2.h> routeIterator = data.d.iterator();

      while(routeIterator.hasNext()) {
         com.google.android.libraries.navigation.internal.afk.b_2.h route = routeIterator.next();
         // Routes with bit 0 of d set build no segments but still add nulls, keeping edgeStarts
         // and starts aligned with route indices.
         if ((route.d & 1) != 0) {
            this.edgeStarts.add(null);
            starts.add(null);
         } else {
            List<com.google.android.libraries.geo.mapcore.api.model.z_2> points = cache.get(route.e);
            com.google.android.libraries.navigation.internal.afk.b_2.j_2 segment = data.e.get(route.e);
            // Flag f reverses the point order, so the segments run from the other end.
            if (route.f) {
               points = RoadGraphGeometry.reversed(points);
            }

            // A one-point list goes through padSinglePoint first, because the loop below builds
            // segments only from pairs of points.
            if (points.size() == 1) {
               RoadGraphGeometry.padSinglePoint(points);
            }

            // Segment kind g == 3 marks every segment of this route as a waypoint; the label is
            // the first h_3 entry's c, or null when h_3 is empty.
            boolean isWaypoint = segment.g == 3;
            String label = route.h_3.size() > 0 ? route.h_3.get(0).c : null;
            RoadSegment last = null;

            // Example: five points give four segments, each linked to the next; the first three
            // are completed here, and the fourth stays open for the linking pass.
            for(int i = 0; i < points.size() - 1; ++i) {
               start = new RoadSegment(this, points.get(i), points.get(i + 1), isWaypoint, label, points.hashCode());
               this.segments.add(start);
               if (last == null) {
                  this.edgeStarts.add(start);
               } else {
                  last.link(start);
               }

               if (i < points.size() - 2) {
                  start.complete();
               }

               last = start;
            }

            // No segment was built, so a null keeps edgeStarts aligned.
            if (last == null) {
               this.edgeStarts.add(null);
            }

            // starts holds each route's last segment, or null, at the route's index.
            starts.add(last);
         }
      }

      // Link the last segment of each edge to the edges and external links it connects to.
      for(int i = 0; i < data.d.size(); ++i) {
         com.google.android.libraries.navigation.internal.afk.b_2.h route = data.d.get(i);
         RoadSegment seg = starts.get(i);
         // Skipped and empty routes have no last segment and get no links.
         if (seg != null) {
            Iterator<com.google.android.libraries.navigation.internal.afk.b_2.b_3> linkIterator = route.c.iterator();

            while(linkIterator.hasNext()) {
               com.google.android.libraries.navigation.internal.afk.b_2.b_3 point = linkIterator.next();
               // Links with bit 0 of d set are ignored.
               if ((point.d & 1) == 0) {
                  int index = point.c;
                  // An index below the route count targets another route's first segment, passed
                  // through av_2.a; that entry is null for a skipped route.
                  if (index < data.d.size()) {
                     seg.link(av_2.a(this.edgeStarts.get(index)));
                  } else if (index >= this.settings.f) {
                     seg.linkExternal(data.f.get(index - this.settings.f));
                  }
               }
            }

            // The last segment is completed only after all its links are added, unlike the earlier
            // segments completed in the first pass.
            seg.complete();
         }
      }

   }

   @Override
   public final u_2 d() {
      return RoadGraphDefaults.type;
   }

   @Override
   public final az_2 c() {
      return az_2.UNKNOWN;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.ey.g_2.b_2 options) {
   }

   @Override
   public final void a(az_2 type) {
   }

   @Override
   public final com.google.android.libraries.navigation.internal.ey.g_2.b_2 b() {
      ap_2.b_2 styleBuilder = (com.google.android.libraries.navigation.internal.ey.g_2.b_2.a_2) com.google.android.libraries.navigation.internal.ey.g_2.b_2.a.o();
      ap_2.b_2 sessionBuilder = (com.google.android.libraries.navigation.internal.ey.f.a_2.a_3) com.google.android.libraries.navigation.internal.ey.f.a_2.a.o();
      String cacheName = RoadGraphDefaults.cacheKey.a;
      if (!sessionBuilder.b.y()) {
         sessionBuilder.o();
      }

      com.google.android.libraries.navigation.internal.ey.f.a_2 session = (com.google.android.libraries.navigation.internal.ey.f.a_2) sessionBuilder.b;
      // getClass() throws NullPointerException here if the value is null.
      cacheName.getClass();
      session.b |= 1;
      session.c = cacheName;
      ap_2.b_2 boundsBuilder = (com.google.android.libraries.navigation.internal.agl.b_2.a_2) com.google.android.libraries.navigation.internal.agl.b_2.a.o();
      int x = this.key.b;
      if (!boundsBuilder.b.y()) {
         boundsBuilder.o();
      }

      ap_2 message = boundsBuilder.b;
      com.google.android.libraries.navigation.internal.agl.b_2 xBounds = (com.google.android.libraries.navigation.internal.agl.b_2) message;
      xBounds.b |= 2;
      xBounds.d = x;
      int y = this.key.c;
      if (!message.y()) {
         boundsBuilder.o();
      }

      message = boundsBuilder.b;
      com.google.android.libraries.navigation.internal.agl.b_2 yBounds = (com.google.android.libraries.navigation.internal.agl.b_2) message;
      yBounds.b |= 4;
      yBounds.e = y;
      int zoom = this.key.a;
      if (!message.y()) {
         boundsBuilder.o();
      }

      com.google.android.libraries.navigation.internal.agl.b_2 zoomBounds = (com.google.android.libraries.navigation.internal.agl.b_2) boundsBuilder.b;
      zoomBounds.b |= 1;
      zoomBounds.c = zoom;
      if (!sessionBuilder.b.y()) {
         sessionBuilder.o();
      }

      com.google.android.libraries.navigation.internal.ey.f.a_2 sessionWithBounds = (com.google.android.libraries.navigation.internal.ey.f.a_2) sessionBuilder.b;
      com.google.android.libraries.navigation.internal.agl.b_2 builtBounds = (com.google.android.libraries.navigation.internal.agl.b_2) boundsBuilder.m();
      // Same null check, for the built bounds before they are attached.
      builtBounds.getClass();
      sessionWithBounds.f_2 = builtBounds;
      sessionWithBounds.b |= 16;
      if (!styleBuilder.b.y()) {
         styleBuilder.o();
      }

      com.google.android.libraries.navigation.internal.ey.g_2.b_2 style = (com.google.android.libraries.navigation.internal.ey.g_2.b_2) styleBuilder.b;
      com.google.android.libraries.navigation.internal.ey.f.a_2 builtSession = (com.google.android.libraries.navigation.internal.ey.f.a_2) sessionBuilder.m();
      builtSession.getClass();
      style.c = builtSession;
      style.b |= 1;
      return (com.google.android.libraries.navigation.internal.ey.g_2.b_2) styleBuilder.m();
   }

   @Override
   public final int a() {
      return 0;
   }
}
