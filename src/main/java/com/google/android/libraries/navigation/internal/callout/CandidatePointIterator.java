package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.PolylineClipper;
import com.google.android.libraries.geo.mapcore.api.model.VisibleRegion;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Produces up to a fixed number of (point, alignment) pairs for points sampled along the visible
 * part of a route line, starting at its middle and going outwards.
 *
 * <p>For each point every alignment is returned, starting at the given one, before moving to the
 * next point.
 */
final class CandidatePointIterator implements Iterator {
  /**
   * Sampled points ordered from the middle outwards; empty if the line is not visible.
   */
  private final List<IntPoint3> points = new ArrayList<>();
  private final List<Decoration.Alignment> styles;
  // Which style the next iterated option will use.
  private final int startStyleIndex;
  private int styleIndex;
  private int pos = 0;
  private int gen = 0;

  /** Creates an iterator over the candidate label positions for the given route line. */
  public CandidatePointIterator(
      com.google.android.libraries.navigation.internal.camera2.MapState view,
      Polyline line,
      Decoration.Alignment style,
      ImmutableList<Decoration.Alignment> styles) {
    this.styles = styles;
    // If the style is not in styles this is -1, and the first styles.get would throw.
    this.startStyleIndex = styles.indexOf(style);
    this.styleIndex = startStyleIndex;
    // First get the visible part of the line.
    Polyline closest = findClosestSegment(line, view);
    if (closest != null) {

      // Coordinates hold two values per point.
      int points = closest.coordinates.length / 2;
      if (points != 0) {
        List<IntPoint3> sampled = sampleAlongPath(closest, 10);
        int i_max = sampled.size();
        int i_mid = sampled.size() / 2;

        // Order the points from the middle outwards: 0, -1, +1, -2, +2, ...
        for (int i = 0; i < i_max; i++) {
          // Example with 5 samples and i_mid 2: i = 0..4 gives j = 0, -1, 1, -2, 2, so indices 2,
          // 1, 3, 0, 4.
          int j = (i / 2);
          if ((i & 1) != 0) {
            j = -j - 1;
          }
          this.points.add(sampled.get(j + i_mid));
        }
      }
    }
  }

  /** Max number of candidates returned. */
  private static final int MAX_RANKED_LINE_CANDIDATES = 40;
  /** Number of points sampled along a route line. */
  private static final int MAX_SAMPLED_LINE_POINTS = 10;

  /** Returns the next candidate to try drawing with. */
  public Candidate nextCandidate() {
    // Count the attempts to enforce the limit.
    gen++;

    Candidate next_2 =
        new Candidate(
            points.get(pos),
            styles.get(styleIndex));

    // Alternate between header styles.
    this.styleIndex = (styleIndex + 1) % styles.size();
    // Only when the style wraps back to the starting one has every anchor been used for this
    // point.
    if (this.styleIndex == startStyleIndex) {
      // Once all anchors are used for a point, move to the next point.
      if (pos < points.size()) {
        this.pos++;
      }
    }
    return next_2;
  }

  /** Clips the line to the visible region and returns the first piece, or null. */
  private static Polyline findClosestSegment(
      Polyline line, com.google.android.libraries.navigation.internal.camera2.MapState mapView) {
    VisibleRegion viewRegion = mapView.getRegion();
    PolylineClipper clipper = new PolylineClipper(viewRegion.getBounds());
    List<Polyline> wrappedClippedSegments = new ArrayList<>();
    clipper.clip(line, wrappedClippedSegments);
    return wrappedClippedSegments.isEmpty() ? null : wrappedClippedSegments.get(0);
  }

  /** Samples points along the polyline at equal distances, starting at its first point. */
  private static List<IntPoint3> sampleAlongPath(Polyline line, int samples) {
    // The step is a tenth of the line length, whatever samples says, so at most 10 points are
    // produced.
    float step = line.getLength() / (float)MAX_SAMPLED_LINE_POINTS;
    float distance = step;
    int i = 1;
    int max = line.coordinates.length / 2;
    IntPoint3 last = line.getPoint(0);
    List<IntPoint3> points = new ArrayList<>();
    points.add(last);
    while (i < max && points.size() < MAX_SAMPLED_LINE_POINTS) {
      IntPoint3 cur = line.getPoint(i);
      float dist = last.distanceTo(cur);
      // Walks whole segments while the remaining distance reaches past them, carrying the
      // leftover.
      if (dist < distance) {
        i++;
        distance -= dist;
        last = cur;
        continue;
      }
      // Find the point at the remaining distance between last and cur.
      float scale = distance / dist;
      // The new point becomes the start of the next measurement, so the distance is taken from it.
      last = last.interpolate(cur, scale);
      points.add(last);
      distance = step;
    }
    return points;
  }

  @Override
  public boolean hasNext() {
    // Stops at 40 candidates even if points remain.
    return gen < MAX_RANKED_LINE_CANDIDATES && pos < points.size();
  }

  @Override
  public Object next() {
    return nextCandidate();
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
