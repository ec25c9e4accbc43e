package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.geo.mapcore.api.model.am_2;
import com.google.android.libraries.geo.mapcore.api.model.ap_2;
import com.google.android.libraries.geo.mapcore.api.model.d_2;
import com.google.android.libraries.geo.mapcore.api.model.g_2;
import com.google.android.libraries.geo.mapcore.api.model.y_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;

import java.util.HashMap;

/** Geometric utilities for snapping points to polygon boundaries. */
public final class PolygonSnapper {

  private static double distanceBetween(z_2 a, z_2 b) {
    return Math.hypot((double) a.a - b.a, (double) a.b - b.b);
  }

  /**
   * When pointToSnap lies inside the route area, returns the candidate edge point closest to
   * entryPoint; otherwise returns pointToSnap.
   */
  public static z_2 snapToPolygon(
      z_2 pointToSnap, z_2 entryPoint, com.google.android.libraries.navigation.internal.ql.a_2 route) {
    if (route == null) {
      return pointToSnap;
    }
    if (route.c.a(pointToSnap)) {
      d_2 level = route.c;
      HashMap<UnorderedPointPair, Integer> edges;
      if (level instanceof g_2) {
        edges = buildPolygonEdges((g_2) level);
      } else {
        am_2 vertices = (am_2) level;
        edges = buildQuadEdges(vertices);
      }
      return nearestEdgePoint(edges, pointToSnap, entryPoint);
    }
    return pointToSnap;
  }

  /** Picks the candidate on an edge used at most once that lies closest to entryPoint. */
  private static z_2 nearestEdgePoint(
      HashMap<UnorderedPointPair, Integer> edges,
      z_2 pointToSnap,
      z_2 entryPoint) {
    z_2 candidate = z_2.f(pointToSnap);
    z_2 result = z_2.f(candidate);
    double bestDistance = Double.MAX_VALUE;
    for (var edge : edges.keySet()) {
      int faceCount = edges.get(edge);
      if (faceCount <= 1
          && y_2.b(edge.pointA, edge.pointB, pointToSnap, entryPoint)) {
        y_2.a(edge.pointA, edge.pointB, pointToSnap, entryPoint, candidate);
        double distance = distanceBetween(entryPoint, candidate);
        if (distance < bestDistance) {
          result = candidate;
          bestDistance = distance;
        }
      }
    }
    return result;
  }

  /** Maps each of the four edges of a quad to a count of one. */
  private static HashMap<UnorderedPointPair, Integer> buildQuadEdges(am_2 polygon) {
    HashMap<UnorderedPointPair, Integer> edges = new HashMap<>();
    for (int i = 0; i < 4; i++) {
      UnorderedPointPair edge = new UnorderedPointPair(polygon.a(i), polygon.a((i + 1) % 4));
      edges.put(edge, 1);
    }
    return edges;
  }

  /** Counts how often each edge occurs across the polygons of a multi-shape. */
  private static HashMap<UnorderedPointPair, Integer> buildPolygonEdges(g_2 shape) {
    HashMap<UnorderedPointPair, Integer> edges = new HashMap<>();
    for (d_2 sub : shape.a) {
      ap_2 polygon = (ap_2) sub;
      int vertexCount = polygon.a();
      for (int i = 0; i < vertexCount; i++) {
        UnorderedPointPair edge =
            new UnorderedPointPair(
                polygon.a(i), polygon.a((i + 1) % vertexCount));
        Integer existing = edges.get(edge);
        if (existing == null) {
          edges.put(edge, 1);
        } else {
          edges.put(edge, existing + 1);
        }
      }
    }
    return edges;
  }

  /**
   * Repeatedly takes the midpoint between pointToSnap and the previous midpoint, starting from
   * entryPoint, until it falls inside the route area; gives up after 20 tries.
   */
  public static z_2 bisectToBoundary(
      z_2 pointToSnap, z_2 entryPoint, com.google.android.libraries.navigation.internal.ql.a_2 route) {
    if (route == null) {
      return pointToSnap;
    }
    d_2 shape = route.c;
    if (!shape.a(pointToSnap)) {
      return pointToSnap;
    }
    int attempts = 0;
    z_2 current = entryPoint;
    while (true) {
      double newX =
          (z_2.a(pointToSnap.b) + z_2.a(current.b)) / 2.0;
      double newY =
          (z_2.b(pointToSnap.a) + z_2.b(current.a)) / 2.0;
      z_2 next = z_2.a(newX, newY);
      ++attempts;
      if (attempts == 20) {
        return pointToSnap;
      }
      if (shape.a(next)) {
        return next;
      }
      current = next;
    }
  }
}
