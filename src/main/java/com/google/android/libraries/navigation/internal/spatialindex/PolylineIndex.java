package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.PolylineMatch;
import com.google.android.libraries.geo.mapcore.api.model.PolylineRange;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Supports spatial querying for the point on a given {@code Polyline} that is nearest to a query
 * point.
 */
public final class PolylineIndex {
    
  private int levels;
  public final BoundingBox[] nodes;
  public final Polyline path;

  /** Initialize a new index for querying. Takes linear time in the length of the polyline. */
  public PolylineIndex(Polyline polyline) {
    path = polyline;
    int numVertices = polyline.coords.length / 2;
    // Each leaf covers eight consecutive vertices.
    int leafCount = (numVertices + 8 - 1) >> 3;
    levels = 1;
    // Counts levels until the bottom level holds all leaves; 3 leaves give 3 levels, a bottom row
    // of 4 slots.
    for (int level = 1; level < leafCount; level *= 2) {
      levels++;
    }
    // Internal nodes of a complete tree plus only the leaves actually used; 3 leaves with 3 levels
    // give 3 + 3 = 6 nodes.
    int computedTotalNodes = (1 << (levels - 1)) - 1 + leafCount;
    nodes = new BoundingBox[computedTotalNodes];

    IntPoint3 vertex = new IntPoint3();
    // Starts one before the first leaf slot because the pre-increment below runs before the first
    // store.
    int leafIndex = (1 << (levels - 1)) - 1 - 1;
    for (int i = 0; i < numVertices; i++) {
      polyline.getVertex(i, vertex);
      if (i > 0) {
        // Every vertex after the first joins the current leaf, including the first vertex of a new
        // leaf, so adjacent leaves share that vertex and the joining segment stays inside one box.
        nodes[leafIndex].include(vertex);
      }
      if ((i & 7) == 0) {
        nodes[++leafIndex] = new BoundingBox(vertex);
      }
    }
    // Inner nodes are built bottom-up as the union of their children.
    for (int level = levels - 2; level >= 0; level--) {
      int rangeStart = (1 << level) - 1;
      int rangeEnd = (1 << (level + 1)) - 1;
      for (int nodeIndex = rangeStart; nodeIndex < rangeEnd; nodeIndex++) {
        // Children of node n are 2n+1 and 2n+2; the pre-increments below step through them.
        int left = nodeIndex << 1;
        if (!hasNode(++left)) {
          // Missing children only occur at the right end, so later nodes on this level are also
          // empty.
          break;
        }
        nodes[nodeIndex] = new BoundingBox(nodes[left]);
        if (!hasNode(++left)) {
          break;
        }
        nodes[nodeIndex].includeBox(nodes[left]);
      }
    }
  }

  public PolylineMatch findNearest(IntPoint3 target, double target_radius_e2) {
    // Searches the whole path, from vertex 0 to the last vertex.
    return findNearestFrom(target, target_radius_e2, path.coords.length / 2 - 1);
  }

  public PolylineMatch findNearestFrom(IntPoint3 target, double target_radius_e2, int lastIndex) {
    return findNearestInRange(target, target_radius_e2, 0, lastIndex);
  }

  public PolylineMatch findNearestInRange(
      IntPoint3 target, double target_radius_e2, int firstIndex, int lastIndex) {
    IntPoint3 tempPointA, tempPointB, tempPointClosest;
    double distance;
    Candidate best;
    int vertexIndex, previousVertexIndex;
    Iterator<Integer> leafNodes;

    leafNodes = new VertexRangeIterator(this,
            Bounds.around(target, (int) (1 + target_radius_e2)), firstIndex, lastIndex);

    tempPointB = new IntPoint3();
    tempPointClosest = new IntPoint3();
    tempPointA = new IntPoint3();
    
    best = new Candidate();

    // -2 guarantees the first vertex never counts as adjacent to a previous one.
    previousVertexIndex = -2;
    while (leafNodes.hasNext()) {
      vertexIndex = leafNodes.next();
      path.getVertex(vertexIndex, tempPointB);
      // Consecutive vertices form a segment; a gap means the iterator skipped leaves and a new run
      // starts.
      if ((vertexIndex - previousVertexIndex) <= 1) {
        distance =
            IntPoint3.nearestOnSegment(
                /* a= */ tempPointA,
                /* b= */ tempPointB,
                /* p= */ target,
                /* closest_out= */ tempPointClosest);
        if (distance <= target_radius_e2 && distance < best.distance) {
          best.point.set(tempPointClosest);
          best.distance = distance;
          // Attributes the match to the segment end only when the closest point is exactly that
          // vertex.
          best.vertexIndex = tempPointClosest.equals(tempPointB) ? vertexIndex : previousVertexIndex;
        }
        tempPointA.set(tempPointB);
      } else { // Start of a new run of vertices; a lone final vertex is tested as a point.
        path.getVertex(vertexIndex, tempPointA);
        if (!leafNodes.hasNext()) {
          distance = target.distanceTo(tempPointB);
          if (distance <= target_radius_e2 && distance < best.distance) {
            best.point.set(tempPointB);
            best.distance = distance;
            best.vertexIndex = vertexIndex;
          }
          break;
        }
      }
      previousVertexIndex = vertexIndex;
    }
    // No vertex within the radius was found.
    if (best.vertexIndex < 0) {
      return null;
    } else {
      return best.buildResult(path, lastIndex, tempPointA, tempPointB);
    }
  }

  /** Returns the vertex ranges of contiguous leaves whose bounding boxes intersect {@code roi}. */
  public List<PolylineRange> findSegments(Bounds roi) {
    ArrayList<PolylineRange> segments = new ArrayList<>();
    int firstLeaf = -1;
    int lastLeaf, leaf;
    lastLeaf = -2;
    // Leaves arrive in ascending order, so a jump of more than one closes the current range.
    for (LeafIterator i = new LeafIterator(this, roi, leafNodeOf(0)); i.hasNext(); ) {
      leaf = (Integer) i.next();
      if ((leaf - lastLeaf) > 1) {
        if (firstLeaf >= 0) {
          segments.add(
              new PolylineRange(
                  path, nodeStartOf(firstLeaf),
                  Math.min(nodeStartOf(lastLeaf) + 8 + 1, path.coords.length / 2)));
        }
        firstLeaf = leaf;
      }
      lastLeaf = leaf;
    }
    if (firstLeaf >= 0) {
      segments.add(
          new PolylineRange(
              path, nodeStartOf(firstLeaf),
              Math.min(nodeStartOf(lastLeaf) + 8 + 1, path.coords.length / 2)));
    }
    return segments;
  }

  /** Returns up to k points that are on the path and within target_radius_e2. */
  private List<PolylineMatch> collectNearest(
      IntPoint3 target,
      double target_radius_e2,
      int firstVertexIndex,
      int lastVertexIndex,
      int kToFind,
      boolean skipConsecutiveVertices,
      boolean reversed) {
    IntPoint3 targetPoint, tempPointA, tempPointB, tempPointLastClosest;
    IntPoint3 tempPointClosest;
    PriorityQueue<Candidate> found;
    double targetRadiusQuantized;
    int vertexIndex, previousVertexIndex;

    found =
        new PriorityQueue(Math.min(11, kToFind), Collections.<Candidate>reverseOrder());

    targetPoint = target;
    tempPointB = new IntPoint3();
    tempPointClosest = new IntPoint3();
    tempPointA = new IntPoint3();
    // Seeds the last closest point with the first vertex so the skip test has a value on the first
    // segment.
    tempPointLastClosest = path.vertexAt(firstVertexIndex);
    // Adds one so the truncating cast below cannot shrink the search box below the radius.
    targetRadiusQuantized = target_radius_e2 + 1;

    previousVertexIndex = -2;
    for (Iterator<Integer> leafNodes = new VertexRangeIterator(
            /* polylineIndex= */ this,
            /* roi= */ Bounds.around(
                targetPoint,
                (int) (targetRadiusQuantized)),
            /* firstVertexIndex= */ firstVertexIndex,
            /* lastVertexIndex= */ lastVertexIndex); leafNodes.hasNext(); ) {
      vertexIndex = leafNodes.next();

      path.getVertex(vertexIndex, tempPointB);
      if ((vertexIndex - previousVertexIndex) <= 1) {
        double distance =
            IntPoint3.nearestOnSegment(
                /* a= */ tempPointA,
                /* b= */ tempPointB,
                /* p= */ targetPoint,
                /* closest_out= */ tempPointClosest);
        if (distance <= target_radius_e2) {
          // When skipping, keep a point that repeats the previous closest point, lies strictly
          // inside the segment, or is the final vertex of the path.
          if (!skipConsecutiveVertices
              || tempPointClosest.equals(tempPointLastClosest)
              || (!tempPointClosest.equals(tempPointB) && !tempPointClosest.equals(tempPointA))
              || (vertexIndex == (path.coords.length / 2) - 1
                  && tempPointClosest.equals(tempPointB))) {
            offerCandidate(
                /* found= */ found,
                /* point= */ tempPointClosest,
                /* distance= */ distance,
                /* vertexIndex= */ previousVertexIndex,
                /* maxSize= */ kToFind);
          }
        }
        tempPointA.set(tempPointB);
        // Updated even when the candidate is rejected, so the skip test always compares with the
        // previous segment.
        tempPointLastClosest.set(tempPointClosest);
      } else { // Start of a new run of vertices; a lone final vertex is tested as a point.
        path.getVertex(vertexIndex, tempPointA);
        if (!leafNodes.hasNext()) {
          double distance = targetPoint.distanceTo(tempPointB);
          if (distance <= target_radius_e2) {
            offerCandidate(
                /* found= */ found,
                /* point= */ tempPointB,
                /* distance= */ distance,
                /* vertexIndex= */ vertexIndex,
                /* maxSize= */ kToFind);
          }
          break;
        }
      }
      previousVertexIndex = vertexIndex;
    }
    List<PolylineMatch> results = Lists.newArrayListWithCapacity(found.size());
    if (reversed) {
      // Polling yields farthest first; reversing afterwards puts the nearest first.
      for (Candidate best = found.poll(); best != null; best = found.poll()) {
        results.add(best.buildResult(path, path.coords.length / 2 - 1, tempPointA, tempPointB));
      }
      Collections.reverse(results);
    } else {
      // Iterating a PriorityQueue follows heap order, so this branch returns results in no
      // particular distance order.
      for (Candidate candidate : found) {
        results.add(candidate.buildResult(path, path.coords.length / 2 - 1, tempPointA, tempPointB));
      }
    }
    return results;
  }

  /** Finds up to kToFind points on this path within the given radius of target. */
  public List<PolylineMatch> findKNearest(
      IntPoint3 target,
      double target_radius_e2,
      boolean reversed,
      int startVertexIndex,
      int lastVertexIndex,
      int kToFind,
      boolean skipConsecutiveVertices) {
    // Only the start is checked; lastVertexIndex must be at least startVertexIndex or
    // VertexRangeIterator rejects it.
    Preconditions.checkArgument(
        startVertexIndex >= 0 && startVertexIndex < (path.coords.length / 2),
        "startVertexIndex is out of range.");
    if (kToFind <= 0) {
      return ImmutableList.of();
    } else if (kToFind == 1) {
      PolylineMatch candidate =
          findNearestInRange(target, target_radius_e2, startVertexIndex, lastVertexIndex);
      return candidate == null ? ImmutableList.<PolylineMatch>of() : ImmutableList.of(candidate);
    } else {
      return collectNearest(
          target,
          target_radius_e2,
          startVertexIndex,
          lastVertexIndex,
          kToFind,
          skipConsecutiveVertices,
          reversed);
    }
  }

  /**
   * Offers a candidate match to {@code found}, which holds at most {@code maxSize} entries.
   *
   * <p>When {@code found} is full, its farthest entry is reused for the new candidate if the new
   * one is nearer; otherwise the new candidate is dropped.
   */
  private static void offerCandidate(
      PriorityQueue<Candidate> found,
      IntPoint3 point,
      double distance,
      int vertexIndex,
      int maxSize) {
    Candidate toInsert;
    if (found.size() < maxSize) {
      toInsert = new Candidate();
    } else {
      Candidate worst = Preconditions.checkNotNull(found.peek());
      // Ties keep the existing entry, so the earlier-found candidate wins.
      if (worst.distance <= distance) {
        return;
      }
      toInsert = Preconditions.checkNotNull(found.poll());
    }
    toInsert.point.set(point);
    toInsert.distance = distance;
    toInsert.vertexIndex = vertexIndex;
    found.offer(toInsert);
  }

  int leafNodeOf(int vertexIndex) {
    // Leaf slots start after the internal nodes; each leaf covers eight vertices.
    return (1 << (levels - 1)) - 1 + (vertexIndex >> 3);
  }

  /** Returns the index of the leftmost leaf below {@code nodeIndex}. */
  int nodeIndexOf(int nodeIndex) {
    // Depth of a node in the heap layout: node 0 is level 0, nodes 1 and 2 level 1.
    int level = Integer.numberOfTrailingZeros(Integer.highestOneBit(nodeIndex + 1));
    // Offset within its level, scaled by the number of leaves under each node at that level.
    return (1 << (levels - 1)) - 1 + ((nodeIndex - ((1 << level) - 1)) << (levels - level - 1));
  }

  /** Returns the first vertex covered by {@code nodeIndex}. */
  int nodeStartOf(int nodeIndex) {
    int level = Integer.numberOfTrailingZeros(Integer.highestOneBit(nodeIndex + 1));
    // As with nodeIndexOf, but scaled by eight vertices per leaf; with 3 levels, node 2 starts at
    // vertex 16.
    return (nodeIndex - ((1 << level) - 1)) << (levels + 3 - level - 1);
  }

  boolean hasNode(int nodeIndex) {
    return nodeIndex < nodes.length && nodes[nodeIndex] != null;
  }

  boolean isLeaf(int nodeIndex) {
    // Nodes at or beyond the first leaf slot are leaves.
    return nodeIndex >= ((1 << (levels - 1)) - 1);
  }


}
