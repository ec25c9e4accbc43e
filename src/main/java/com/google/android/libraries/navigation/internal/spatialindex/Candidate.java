/*
 * Holds one in-progress match: the closest point, its distance and its vertex index. Ordering by
 * ascending distance puts the farthest candidate at the head of a reverse-order PriorityQueue, and
 * buildResult turns a candidate into a PolylineMatch.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.GeoMath;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.PolylineMatch;

/** Object for collecting and holding candidates in progress during a query. */
final class Candidate implements Comparable {
    
	public int vertexIndex;

	public double distance;

	public IntPoint3 point;

  /**
   * Double.MAX_VALUE lets the first real distance beat it, and vertexIndex -1 is how callers tell
   * that no match was found.
   */
  Candidate() {
    point = new IntPoint3();
    distance = Double.MAX_VALUE;
    vertexIndex = -1;
  }
  
 private int compareDistance(Candidate b) {
return Double.compare(this.distance, b.distance);
}

  public PolylineMatch buildResult(
      Polyline polyline,
      int lastVertexIndex,
      IntPoint3 tempPointA, // Allowed to be clobbered after return.
      IntPoint3 tempPointB) { // Allowed to be clobbered after return.
    double midpointSegmentLength;
    // Clamps to the last segment's start: 5 vertices and lastVertexIndex 10 give 4, so vertexIndex
    // 4 uses segment 3–4 and vertexIndex 2 uses 2–3; a one-vertex path gets length 0.
    int lastSegmentStart = Math.min(lastVertexIndex, polyline.coords.length / 2 - 1);
    if (vertexIndex < lastSegmentStart) {
      polyline.getVertex(vertexIndex, tempPointA);
      polyline.getVertex(vertexIndex + 1, tempPointB);
      midpointSegmentLength = (double) GeoMath.distance(tempPointA, tempPointB);
    } else if (lastSegmentStart > 0) {
      polyline.getVertex(vertexIndex - 1, tempPointA);
      polyline.getVertex(vertexIndex, tempPointB);
      midpointSegmentLength = (double) GeoMath.distance(tempPointA, tempPointB);
    } else {
      midpointSegmentLength = 0;
    }
    return new PolylineMatch(
        point,
        midpointSegmentLength,
        distance / point.magnitude(),
        vertexIndex);
  }

@Override
public int compareTo(Object obj) {
	return this.compareDistance((Candidate)obj);
}
}
