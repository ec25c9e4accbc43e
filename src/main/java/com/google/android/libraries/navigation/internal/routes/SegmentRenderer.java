package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.rendering.Polyline;

import java.util.List;

/**
 * Renders segments into styled polylines.
 */
public interface SegmentRenderer extends RequestConfig<Polyline> {
  /**
   * Resolves a route segment to a polyline, based on the z-index of the route.
   *
   * @param segment the segment to resolve and render
   * @param routeZIndex the z-index of the route
   */
  Polyline resolve(SegmentVisitor segment, int routeZIndex);

  /**
   * Draws all the given polylines.
   */
  void drawAll(List<Polyline> segments);

  /**
   * Drops the polylines created so far.
   */
  void clear();
}
