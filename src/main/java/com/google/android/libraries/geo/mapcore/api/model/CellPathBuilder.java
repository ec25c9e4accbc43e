package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Splits paths into closed loops where their segments cross the antimeridian. Paths are
 * represented as {@code int[]}s consisting of int-encoded x/y tuples.
 */
final class CellPathBuilder {

  /**
   * Returns the loops of the given path, or null if the path has no loops or consists of a single
   * loop covering the whole path.
   */
  public static List<List<Integer>> simplifyPath(int[] path, List<Integer> delimiters) {
    // Work on a copy, because clampCoordinates rewrites x values in place and the caller's array
    // has to stay as given.
    final int[] data = path.clone();
    ImmutableList.Builder<Integer> pathDelimiters = ImmutableList.builder();
    pathDelimiters.addAll(delimiters);
    // Mark the end of the path if it hasn't already been.
    if (delimiters.isEmpty() || Iterables.getLast(delimiters).intValue() != data.length / 2) {
      // Delimiters count points, not ints: a 10-int path has 5 points, so its closing delimiter is
      // 5.
      pathDelimiters.add(data.length / 2);
    }

    // Wrap out-of-range x coordinates.
    clampCoordinates(data);
    // Loops are built from this copy, so a ±180 endpoint already sits on the same side as the
    // other end of its segment.
    int[] normalized = normalizeSegments(data);
    SegmentGraph segments = buildSegmentGraph(normalized, pathDelimiters.build());
    if (segments.loops.isEmpty()) {
      // Empty path
      return null;
    }
    // Both sizes count ints, so equality means the single loop holds every point of the path.
    if (segments.loops.size() == 1 && segments.loops.get(0).size() == normalized.length) {
      // A single loop spanning the whole path
      return null;
    }

    segments.prepareEdges();
    closeOpenSegments(segments);
    List<List<Integer>> simplified = collectLoops(segments);
    // Remove a loop which consists solely of +-180 markers with no actual segment data
    for (int loopIndex = simplified.size() - 1; loopIndex >= 0; loopIndex--) {
      List<Integer> loop = simplified.get(loopIndex);
      boolean canSkipLoop = true;
      // Even positions hold x values. Markers are turned back into ±halfWorld here, and a loop
      // whose x values are all ±halfWorld is dropped.
      for (int index = 0; index < loop.size(); index += 2) {
        int latE7 = loop.get(index).intValue();
        if (Math.abs(latE7) == markerValue) {
          latE7 = latE7 == markerValue ? halfWorld : -halfWorld;
          loop.set(index, latE7);
        }
        if (Math.abs(latE7) != halfWorld && Math.abs(latE7) != markerValue) {
          canSkipLoop = false;
        }
      }
      if (canSkipLoop) {
        simplified.remove(loopIndex);
      }
    }
    return simplified;
  }

  /**
   * halfWorld has to stay declared above markerValue and skipValue, since static fields initialize
   * in textual order. Both lie above any x that clampCoordinates leaves, so they cannot match a
   * real x.
   */
  private static final int halfWorld = computeHalfWorld();
  // x value of a point where a segment crosses the antimeridian
  public static final int markerValue = halfWorld + 1;
  // Marks points already consumed while collecting loops
  private static final int skipValue = halfWorld + 17;
  private static final int quarterWorld = computeQuarterWorld();

  private static int computeHalfWorld() {
    return IntPoint3.fromDegrees(0.0, 180.0).x;
  }

  private static int computeQuarterWorld() {
    return IntPoint3.fromDegrees(0.0, 90.0).x;
  }

  /** Returns the y value at which the segment crosses x = halfWorld. */
  private static int interpolate(int startX, int startY, int endX, int endY) {
    // Shift one end by a full world width so the segment is continuous
    if (startX < 0) {
      // A segment running the other way is shifted at its end instead. With H = halfWorld, start
      // (0.9H, 0) and end (-0.9H, 100) give end x 1.1H, and y at x = H is 100 * 0.1H / 0.2H = 50.
      startX = (2 * halfWorld) - Math.abs(startX);
    } else {
      endX = (2 * halfWorld) - Math.abs(endX);
    }
    float deltaY = endY - startY;
    float deltaX = endX - startX;
    // Equal x after shifting would divide by zero, so the midpoint y is used instead.
    if (deltaX == 0.0f) {
      return startY + (int) (deltaY / 2.0f);
    }
    return Math.round(deltaY * halfWorld / deltaX + (startY - startX * deltaY / deltaX));
  }

  /** Whether more segments cross from positive to negative x than the other way round. */
  private static boolean hasMajorityEdges(List<Integer> loop) {
    // An empty or odd-sized list has no whole x/y pairs, so it counts as having no majority.
    if (loop != null && !loop.isEmpty() && loop.size() % 2 != 1) {
      int forward = 0;
      int backward = 0;
      int pairs = loop.size() / 2;
      for (int index = 0; index < pairs; index++) {
        int startLng = loop.get(index * 2).intValue();
        // The last point pairs with the first, closing the loop.
        int endLng = index == pairs - 1 ? loop.get(0).intValue() : loop.get((index + 1) * 2);
        if (isEdgePair(startLng, endLng)
            || startLng == markerValue && endLng == -markerValue) {
          forward++;
        } else if (isEdgePair(endLng, startLng)
            || endLng == markerValue && startLng == -markerValue) {
          backward++;
        }
      }
      return forward > backward;
    }
    return false;
  }

  private static SegmentGraph buildSegmentGraph(int[] originalData, List<Integer> delimiters) {
    SegmentGraph graph = new SegmentGraph();
    initGraph(graph, originalData, delimiters);

    for (List<Integer> loop : graph.loops) {
      int loopIndex = graph.loops.indexOf(loop);
      int pairsPerLoop = 0;
      if (loopIndex > 0) {
        // Delimiters count points, so the previous delimiter times two is this loop's first int in
        // originalData.
        pairsPerLoop = delimiters.get(loopIndex - 1) * 2;
      }
      int pairs = loop.size() / 2;
      int newIndex = 0;
      for (int index = 0; index < pairs; index++) {
        int toIndex = 0;
        boolean isLast = index == pairs - 1;
        if (!isLast) {
          // The last point's segment ends at the loop's first point, offset 0.
          toIndex = (index + 1) * 2;
        }
        int currentIndex = pairsPerLoop + index * 2;
        int originalStartLng = originalData[currentIndex];
        int originalStartLat = originalData[currentIndex + 1];
        int originalEndLng = originalData[pairsPerLoop + toIndex];
        int originalEndLat = originalData[pairsPerLoop + toIndex + 1];
        boolean isForward = isEdgePair(originalStartLng, originalEndLng);
        boolean isBackward = isEdgePair(originalEndLng, originalStartLng);
        if (isForward || isBackward) {
          // Record the point where the segment crosses the antimeridian
          graph.addCrossing(loopIndex, (newIndex + 1) * 2,
              interpolate(originalStartLng, originalStartLat, originalEndLng, originalEndLat),
              isBackward);
          // A crossing segment counts as three positions, so each later crossing is recorded two
          // positions further on.
          newIndex += 2;
        }
        newIndex++;
      }
    }
    return graph;
  }

  private static void initGraph(SegmentGraph graph, int[] originalData, List<Integer> delimiters) {
    List<Integer> currentLoop;
    graph.loops.clear();
    int lastDelimiter = 0;
    for (Integer delimiter : delimiters) {
      currentLoop = new ArrayList<>();
      for (int j = lastDelimiter; j < delimiter.intValue(); j++) {
        currentLoop.add(originalData[j * 2]);
        currentLoop.add(originalData[j * 2 + 1]);
      }
      graph.loops.add(currentLoop);
      lastDelimiter = delimiter.intValue();
    }
    graph.forward.clear();
    graph.backward.clear();
    for (int i = 0; i < graph.loops.size(); i++) {
      graph.forward.add(new ArrayList<Map.Entry<Integer, Integer>>());
      graph.backward.add(new ArrayList<Map.Entry<Integer, Integer>>());
    }
  }

  private static boolean isEdgePair(int startLng, int endLng) {
    // Only a segment from x at or beyond +90 degrees to x at or beyond -90 degrees counts; marker
    // endpoints never do.
    return Math.abs(endLng) != markerValue
        && Math.abs(startLng) != markerValue
        && (quarterWorld <= startLng && startLng <= markerValue)
        && (-markerValue <= endLng && endLng <= -quarterWorld);
  }

  private static List<List<Integer>> collectLoops(SegmentGraph graph) {
    List<List<Integer>> regions = new ArrayList<List<Integer>>();
    for (List<Integer> loop : graph.loops) {
      // Loops without entries in both the forward and backward edge sets are copied as they are.
      int loopIndex = graph.loops.indexOf(loop);
      // The loop is copied so that closing the region below leaves the graph's list unchanged.
      if (graph.forward.get(loopIndex).isEmpty() || graph.backward.get(loopIndex).isEmpty()) {
        List<Integer> newRegionCandidate = new ArrayList<Integer>(loop.size());
        newRegionCandidate.addAll(loop);
        regions.add(newRegionCandidate);
        continue;
      }

      // Walk the points of the loop; at a crossing point, jump to the neighboring crossing point
      // and continue from there. Visited points are overwritten with skipValue.
      List<Integer> newRegionCandidate = new ArrayList<Integer>();
      int i = 0;
      int pointIndex = 0;
      int editOffset = 0;
      boolean didSplit = false;
      boolean jumpInProgress = false;
      // i counts consumed points, so the walk ends once every point is in some region; pointIndex
      // wraps around the loop.
      while (i < loop.size() / 2) {
        int originalStartLng = loop.get(pointIndex * 2).intValue();
        int originalStartLat = loop.get(pointIndex * 2 + 1).intValue();
        if (originalStartLng == skipValue || originalStartLat == skipValue) {
          // Coming back to the consumed point just before editOffset means the walk has returned
          // to where this region's split began.
          if (pointIndex == editOffset - 1 && editOffset != 0 && didSplit
              && newRegionCandidate.size() >= 3) {
            // The region is complete, so start a new one.
            regions.add(newRegionCandidate);
            newRegionCandidate = new ArrayList<Integer>();
            editOffset = 0;
            didSplit = false;
            jumpInProgress = false;
          }
          pointIndex = nextIndex(pointIndex, loop.size() / 2);
          continue;
        }
        // A marker at the start of a region or right after a jump is passed over without being
        // consumed.
        if (Math.abs(originalStartLng) == markerValue
            && (jumpInProgress || newRegionCandidate.isEmpty())) {
          pointIndex = nextIndex(pointIndex, loop.size() / 2);
          continue;
        }

        newRegionCandidate.add(originalStartLng);
        newRegionCandidate.add(originalStartLat);
        loop.set(pointIndex * 2, skipValue);
        loop.set(pointIndex * 2 + 1, skipValue);
        i++;
        if (Math.abs(originalStartLng) == markerValue) {
          if (editOffset < pointIndex && !didSplit) {
            editOffset = nextIndex(pointIndex, loop.size() / 2);
            didSplit = true;
          }
          // Jump to the paired crossing point and consume it too, so the region continues on the
          // other side.
          pointIndex = findNeighbor(originalStartLng, originalStartLat, loopIndex, graph);
          originalStartLng = loop.get(pointIndex * 2).intValue();
          originalStartLat = loop.get(pointIndex * 2 + 1).intValue();
          newRegionCandidate.add(originalStartLng);
          newRegionCandidate.add(originalStartLat);
          i++;
          loop.set(pointIndex * 2, skipValue);
          loop.set(pointIndex * 2 + 1, skipValue);
          jumpInProgress = true;
        } else {
          jumpInProgress = false;
        }

        pointIndex = nextIndex(pointIndex, loop.size() / 2);
      }

      if (newRegionCandidate.size() >= 3) {
        regions.add(newRegionCandidate);
      }
    }

    // If the last point of a polyline is a different value from the first point then
    // the polyline is unclosed. Close it with the first point.
    for (List<Integer> region : regions) {
      int endLng = region.get(region.size() - 2).intValue();
      int endLat = Iterables.getLast(region).intValue();
      int startLng = region.get(0).intValue();
      int startLat = region.get(1).intValue();
      boolean areEndpointsUnEqual = endLng != startLng || endLat != startLat;
      if (areEndpointsUnEqual) {
        region.add(startLng);
        region.add(startLat);
      }
    }
    return regions;
  }

  /** Finds the point index of the crossing point paired with the given one. */
  private static int findNeighbor(int edgeLng, int edgeLat, int loopIndex, SegmentGraph graph) {
    List<Map.Entry<Integer, Integer>> all;
    // Positive x selects forward crossings, negative x backward ones. Keys are point indexes and
    // values are y values; the first entry with this y is used.
    boolean isForward = edgeLng > 0;
    if (isForward) {
      all = graph.forward.get(loopIndex);
    } else {
      all = graph.backward.get(loopIndex);
    }
    int index = -1;
    for (Map.Entry<Integer, Integer> entry : all) {
      if (entry.getValue().intValue() == edgeLat) {
        index = all.indexOf(entry);
        break;
      }
    }
    // Entries pair as (0, 1), (2, 3), ... in both lists: an even index yields index + 1 and an odd
    // one index - 1. The result is -1 if that neighbor does not exist.
    boolean isPreviousEven = index % 2 == 0;
    int prev = -1;
    int next = -1;
    boolean canAccessPrev =
        (!isForward && index > 0) || (isForward && index < all.size() - 1);
    if (canAccessPrev) {
      int prevIndex = isForward ? index + 1 : index - 1;
      prev = all.get(prevIndex).getKey().intValue();
    }
    boolean canAccessNext =
        (!isForward && index < all.size() - 1) || (isForward && index > 0);
    if (canAccessNext) {
      int nextIndex = isForward ? index - 1 : index + 1;
      next = all.get(nextIndex).getKey().intValue();
    }
    return isForward != isPreviousEven ? next : prev;
  }

  /**
   * Past the last point this wraps to 0; size has to be positive.
   */
  private static int nextIndex(int current, int size) {
    int next = current + 1;
    if (next < size) {
      return next;
    } else {
      return next % size;
    }
  }

  /**
   * Pairs up unmatched crossing points by moving them onto the antimeridian and adding points
   * along it, in 10 degree latitude steps up to +-86 degrees.
   */
  private static void closeOpenSegments(SegmentGraph graph) {
    for (List<Integer> loop : graph.loops) {
      int loopIndex = graph.loops.indexOf(loop);
      List<Map.Entry<Integer, Integer>> forward = graph.forward.get(loopIndex);
      // An even count of forward crossings already pairs up; only an odd count needs closing.
      if (forward.size() % 2 == 0) {
        continue; // Already balanced
      }

      boolean stepForward = hasMajorityEdges(loop);
      int forwardIndex = forward.size() - 1;
      if (!stepForward) {
        // Find the last entry of the leading run of equal values.
        int firstLat = forward.get(0).getValue().intValue();
        // For values 5, 5, 7 this yields index 1.
        for (forwardIndex = 0; forwardIndex < forward.size()
            && forward.get(forwardIndex).getValue().intValue() == firstLat; forwardIndex++) {}
        if (forwardIndex == forward.size()
            || forward.get(forwardIndex).getValue().intValue() != firstLat) {
          forwardIndex--;
        }
      }
      Map.Entry<Integer, Integer> forwardEntry = forward.get(forwardIndex);
      int targetLat = forwardEntry.getValue().intValue();
      for (int currentLat = forwardEntry.getValue().intValue();
          stepForward ? currentLat >= targetLat : currentLat <= targetLat;
          currentLat = forwardEntry.getValue().intValue()) {
        List<Map.Entry<Integer, Integer>> backward = graph.backward.get(loopIndex);
        int jumpIndex;
        if (!stepForward) {
          // Find the first entry of the trailing run with the current value.
          for (jumpIndex = backward.size() - 1; jumpIndex >= 0
              && backward.get(jumpIndex).getValue().intValue() == currentLat; jumpIndex--) {}
          if (jumpIndex < 0 || backward.get(jumpIndex).getValue().intValue() != currentLat) {
            jumpIndex++;
          }
        } else {
          jumpIndex = 0;
        }
        int jumpTo = backward.get(jumpIndex).getKey().intValue();
        int jumpFrom = forwardEntry.getKey().intValue();

        graph.forward.get(loopIndex).remove(forwardIndex);
        graph.backward.get(loopIndex).remove(jumpIndex);
        // The matched pair is moved onto the antimeridian, one point at +180 and one at -180.
        loop.set(jumpFrom * 2, halfWorld);
        loop.set(jumpTo * 2, -halfWorld);

        boolean isJumpForward = jumpFrom < jumpTo;
        // Latitude of the crossing in degrees, rounded to a multiple of 10.
        int baseLat = (int) (Math.round(
            IntPoint3.yToLatitudeDegrees(new IntPoint3(0, currentLat).y) / 10.0) * 10L);
        // Stepping up from baseLat 30: (86 - 30) / 10 + 1 = 6 points, at 86, 80, 70, 60, 50 and
        // 40. Stepping down from 30 gives 12 points ending at -86.
        int segCount = (stepForward ? (86 - baseLat) / 10 : (baseLat + 86) / 10) + 1;

        for (int i = segCount; i > 0; i--) {
          int midLatDegrees;
          if (i == segCount) {
            midLatDegrees = stepForward ? 86 : -86;
          } else {
            midLatDegrees = baseLat + (stepForward ? 10 : -10) * i;
          }
          int midLat = IntPoint3.fromDegrees(midLatDegrees, 0.0).y;
          int jumpEnd = ((isJumpForward ? jumpFrom : jumpTo) + 1) * 2;
          // Inserting at a fixed index puts later points first, so this side runs from the
          // crossing up to ±86.
          loop.add(jumpEnd, isJumpForward ? halfWorld : -halfWorld);
          loop.add(jumpEnd + 1, midLat);
        }
        for (int i = segCount; i > 0; i--) {
          int midLatDegrees = (stepForward ? 10 : -10) * i + baseLat;
          if (i == segCount) {
            midLatDegrees = stepForward ? 86 : -86;
          }
          int midLat = IntPoint3.fromDegrees(midLatDegrees, 0.0).y;
          // The offset skips the segCount points inserted by the first loop plus those this loop
          // has added so far. As i falls the index rises, so this side runs from ±86 back down.
          int jumpStart = ((isJumpForward ? jumpTo : jumpFrom) + (segCount * 2 - i)) * 2;
          loop.add(jumpStart, isJumpForward ? -halfWorld : halfWorld);
          loop.add(jumpStart + 1, midLat);
        }

        // Continue with the previous forward entry while its y stays on the same side of targetLat
        // and entries remain.
        forwardIndex -= 1;
        if (forward.isEmpty() || forwardIndex < 0) {
          // This loop's work is done
          break;
        }
        forwardEntry = forward.get(forwardIndex);
      }
      List<Map.Entry<Integer, Integer>> backward = graph.backward.get(loopIndex);
      // A count that is still odd is settled by snapping the last forward and backward entries to
      // +180 and -180, with no points added between them.
      if (forward.size() % 2 == 1) {
        int last = forward.size() - 1;
        int jumpStart = forward.get(last).getKey().intValue();
        forward.remove(last);
        loop.set(jumpStart * 2, halfWorld);

        int jumpEnd = backward.get(last).getKey().intValue();
        backward.remove(last);
        loop.set(jumpEnd * 2, -halfWorld);
      }
    }
  }

  /**
   * Moves +-180 endpoints of a segment to the side of the antimeridian that its other endpoint
   * lies on.
   */
  private static int[] normalizeSegments(int[] data) {
    final int[] newData = new int[data.length];
    final int pairs = data.length / 2;
    for (int index = 0; index < pairs; index++) {
      int currentIndex = index * 2;
      // The last point connects back to the first.
      boolean isLast = index == pairs - 1;
      // The last point's segment ends at index 0.
      int nextIndex = currentIndex + (isLast ? -currentIndex : 2);

      int startLng = data[currentIndex];
      int startLat = data[currentIndex + 1];
      int endLng = data[nextIndex];
      int endLat = data[nextIndex + 1];

      newData[currentIndex] = startLng;
      newData[currentIndex + 1] = startLat;
      // Each point is written as a segment end and again as the next segment's start. The later
      // write wins, which is the start, except for point 0, which is written last as the end of
      // the final segment.
      newData[nextIndex] = endLng;
      newData[nextIndex + 1] = endLat;

      if (Math.abs(startLng) == halfWorld
          || Math.abs(endLng) == halfWorld) {
        if (Math.abs(startLng) == halfWorld) {
          if (Math.abs(endLng) == halfWorld) {
            continue; // From +-180 to +-180 - no normalization needed
          }
        }
        // For example, -180 followed by a positive x becomes +180.
        if (startLng == -halfWorld && endLng > 0) {
          newData[currentIndex] = halfWorld;
          newData[nextIndex] = endLng;
        } else if (startLng == halfWorld && endLng < 0) {
          newData[currentIndex] = -halfWorld;
          newData[nextIndex] = endLng;
        } else if (endLng == -halfWorld && startLng > 0) {
          newData[currentIndex] = startLng;
          newData[nextIndex] = halfWorld;
        } else if (endLng == halfWorld && startLng < 0) {
          newData[currentIndex] = startLng;
          newData[nextIndex] = -halfWorld;
        }
      }

    }
    return newData;
  }

  /** Wraps out-of-range x coordinates back into range. */
  private static void clampCoordinates(int[] data) {
    for (int i = 0; i < data.length; i += 2) {
      boolean isEdge = data[i] > halfWorld;
      boolean isNegEdge = data[i] < -halfWorld;
      if (isEdge || isNegEdge) {
        // Wraps by a full world width: 1.25H becomes -0.75H and -1.25H becomes 0.75H. Only x
        // values, at even indexes, change.
        long world = 2L * halfWorld;
        long wrapped = (data[i] + (long) halfWorld) % world;
        if (wrapped < 0) {
          wrapped += world;
        }
        data[i] = (int) (wrapped - halfWorld);
      }
    }
  }
}
