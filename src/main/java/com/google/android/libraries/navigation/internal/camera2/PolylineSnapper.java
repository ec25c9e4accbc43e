/*
 * Finds where a polyline's on-screen path meets the edge of a screen rectangle, returning a vertex
 * index and writing the point into a caller-supplied Vec2. Vertices are projected one at a time
 * through MapState.projectToScreen into whole-pixel points. The searches walk a limited number of
 * segments forward or backward from a start index, sharing scratch points between helpers. Methods
 * return -1 when no point is found or a needed vertex cannot be projected.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.geometry.RenderTarget;

import java.util.Arrays;

public final class PolylineSnapper {

   private final Vec2 bottomLeft;

   private final Vec2 bottomRight;

   /**
    * Left, top, right and bottom edges built from the shared corner objects, so moving a corner
    * moves the edges too.
    */
   private final Vec2[][] edges;

   private final Vec2 intersectionPoint;

   private Polyline polyline;

   private final IntPoint3 scratchPoint;

   private final RenderTarget scratchRect;

   /**
    * Mutable rectangle updated by setBounds; equals compares it by value.
    */
   private final RenderTarget screenBounds;

   /**
    * Receives projectToScreen output; only the first two entries are read.
    */
   private final float[] coordBuffer;

   private final Vec2 tempPoint;

   private final Vec2 topLeft;

   private final Vec2 topRight;

   private final Vec2 workPoint;

   public PolylineSnapper(RenderTarget screenBounds, Polyline polyline) {
      this.scratchPoint = new IntPoint3(0, 0);
      this.coordBuffer = new float[8];
      this.tempPoint = new Vec2(0.0F, 0.0F);
      this.workPoint = new Vec2(0.0F, 0.0F);
      this.scratchRect = new RenderTarget(0.0F, 0.0F, 0.0F, 0.0F);
      this.intersectionPoint = new Vec2(0.0F, 0.0F);
      this.screenBounds = Checks.checkNotNull(screenBounds, "screenBounds");
      this.polyline = Checks.checkNotNull(polyline, "polyline");
      Checks.checkArgument(polyline.coords.length / 2 > 0);
      this.bottomLeft = new Vec2(screenBounds.left, screenBounds.bottom);
      this.topLeft = new Vec2(screenBounds.left, screenBounds.top);
      this.bottomRight = new Vec2(screenBounds.right, screenBounds.bottom);
      this.topRight = new Vec2(screenBounds.right, screenBounds.top);
      this.edges = new Vec2[][] {{this.bottomLeft, this.topLeft}, {this.topLeft, this.topRight}, {this.topRight, this.bottomRight}, {this.bottomRight, this.bottomLeft}};
   }

   /**
    * Walks back from startIdx over up to 10 segments for one that crosses the screen, taking the
    * crossing nearest its later vertex, and returns that segment's first vertex index. prev must
    * hold the projection of startIdx and is overwritten during the walk.
    */
   private final int snapBackward(MapState p, int startIdx, Vec2 prev, Vec2 snapped) {
      if (startIdx == 0) {
         return -1;
      } else {
         Vec2 wp = this.workPoint;

         for (int i = 0; i < 10; ++i) {
            int prevBi = startIdx - 1;
            if (!this.projectVertex(p, prevBi, wp)) {
               return -1;
            }

            if (this.intersectSegment(wp, prev, snapped)) {
               return prevBi;
            }

            if (prevBi == 0) {
               return -1;
            }

            --startIdx;
            prev.setFrom(wp);
         }

         return -1;
      }
   }

   /**
    * From an on-screen vertex, follows the line until a vertex leaves the screen and returns the
    * index before it with the exit point. Reaching the last vertex returns it and its point. More
    * than 10 on-screen segments, or no crossing found, gives -1.
    */
   private final int snapForward(MapState p, int prevBi, Vec2 prevPt, Vec2 snappedPt) {
      if (prevBi == this.polyline.coords.length / 2 - 1) {
         snappedPt.setFrom(prevPt);
         return prevBi;
      } else {
         Vec2 wp = this.workPoint;

         for (int i = 0; i < 10; ++i) {
            int aheadIdx = prevBi + 1;
            if (!this.projectVertex(p, aheadIdx, wp)) {
               return -1;
            }

            if (!this.screenBounds.contains(wp)) {
               // prevPt is inside and wp outside, so the crossing nearest wp is the exit point.
               return this.intersectSegment(prevPt, wp, snappedPt) ? prevBi : -1;
            }

            if (aheadIdx == this.polyline.coords.length / 2 - 1) {
               snappedPt.setFrom(wp);
               return aheadIdx;
            }

            prevPt.setFrom(wp);
            prevBi = aheadIdx;
         }

         return -1;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof PolylineSnapper)) {
         return false;
      } else {
         PolylineSnapper p = (PolylineSnapper)obj;
         // Polylines compare by identity, bounds by value.
         return this.screenBounds.equals(p.screenBounds) && this.polyline == p.polyline;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.screenBounds, this.polyline});
   }

   /**
    * Needs baseIdx in range. An on-screen base vertex goes forward. An off-screen one first tries
    * up to 10 segments backward, then up to 10 forward. There, a vertex coming onto the screen
    * hands over to the forward walk, and a segment crossing the screen returns its first vertex
    * index.
    */
   public final int snapFromIndex(MapState p, int baseIdx, Vec2 snappedPosition) {
      Checks.checkIndex(baseIdx, this.polyline.coords.length / 2, "index");
      int lastIndex = this.polyline.coords.length / 2 - 1;
      if (!this.projectVertex(p, baseIdx, this.tempPoint)) {
         return -1;
      } else if (this.screenBounds.contains(this.tempPoint)) {
         return this.snapForward(p, baseIdx, this.tempPoint, snappedPosition);
      } else {
         int sb = this.snapBackward(p, baseIdx, this.tempPoint, snappedPosition);
         if (sb >= 0) {
            return sb;
         } else {
            // The backward walk overwrites tempPoint, so the base vertex is projected again.
            if (!this.projectVertex(p, baseIdx, this.tempPoint)) {
               return -1;
            }

            for (int i = 0; i < 10; ++i) {
               if (baseIdx == lastIndex) {
                  return -1;
               }

               int nextBi = baseIdx + 1;
               if (!this.projectVertex(p, nextBi, this.workPoint)) {
                  return -1;
               }

               if (this.screenBounds.contains(this.workPoint)) {
                  this.tempPoint.setFrom(this.workPoint);
                  return this.snapForward(p, nextBi, this.tempPoint, snappedPosition);
               }

               if (this.intersectSegment(this.tempPoint, this.workPoint, snappedPosition)) {
                  return baseIdx;
               }

               this.tempPoint.setFrom(this.workPoint);
               baseIdx = nextBi;
            }

            return -1;
         }
      }
   }

   /**
    * Returns the last vertex if it is on screen. Otherwise scans segments from the end toward the
    * start, reusing each earlier projection as the next segment's later end, and returns the first
    * vertex index of the latest segment that reaches the screen. Vertices that fail to project are
    * skipped.
    */
   public final int snapToPolyline(MapState p, Vec2 snappedPosition) {
      int nextBi = this.polyline.coords.length / 2 - 1;
      if (this.projectVertex(p, nextBi, this.workPoint) && this.screenBounds.contains(this.workPoint)) {
         snappedPosition.setFrom(this.workPoint);
         return nextBi;
      } else {
         boolean havePrev = false;

         for (int biDec = nextBi; biDec > 0; --biDec) {
            if (havePrev) {
               this.workPoint.setFrom(this.tempPoint);
            } else if (!this.projectVertex(p, biDec, this.workPoint)) {
               continue;
            }

            int nextBi2 = biDec - 1;
            havePrev = this.projectVertex(p, nextBi2, this.tempPoint);
            if (havePrev) {
               // An on-screen earlier vertex means the segment leaves the screen, so the first
               // edge hit is taken.
               if (this.screenBounds.contains(this.tempPoint) && this.findIntersection(this.tempPoint, this.workPoint, true, snappedPosition)) {
                  return nextBi2;
               }

               // Both ends may be off screen while the segment still passes through it.
               if (this.intersectSegment(this.tempPoint, this.workPoint, snappedPosition)) {
                  return nextBi2;
               }
            }
         }

         return -1;
      }
   }

   private final boolean projectVertex(MapState p, int index, Vec2 out) {
      this.polyline.getVertex(index, this.scratchPoint);
      if (!p.projectToScreen(this.scratchPoint, this.coordBuffer)) {
         return false;
      } else {
         float[] target = this.coordBuffer;
         // Coordinates are truncated toward zero, e.g. 12.9 becomes 12 and -0.5 becomes 0.
         out.setXY((int) target[0], (int) target[1]);
         return true;
      }
   }

   /**
    * Replaces the polyline and moves the rectangle; the corners change in place, so edges needs no
    * rebuild.
    */
   public final void setBounds(float left, float bottom, float right, float top, Polyline polyline) {
      this.polyline = Checks.checkNotNull(polyline, "polyline");
      this.screenBounds.set(left, bottom, right, top);
      this.bottomLeft.setXY(left, bottom);
      this.topLeft.setXY(left, top);
      this.bottomRight.setXY(right, bottom);
      this.topRight.setXY(right, top);
   }

   private final boolean intersectSegment(Vec2 p1, Vec2 p2, Vec2 intersection) {
      // A bounding-box test rejects segments that cannot touch the screen before the edge tests
      // run.
      this.scratchRect.set(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y), Math.max(p1.x, p2.x), Math.max(p1.y, p2.y));
      return this.screenBounds.intersects(this.scratchRect) ? this.findIntersection(p1, p2, false, intersection) : false;
   }

   // Intersects the segment with the screen edges: the first hit when p1 is inside,
   // otherwise the hit closest to p2.
   private final boolean findIntersection(Vec2 p1, Vec2 p2, boolean p1Inside, Vec2 intersection) {
      Vec2[][] edges = this.edges;
      int hits = 0;
      float bestDist = Float.MAX_VALUE;

      for (Vec2[] edge : edges) {
         if (Vec2.segmentIntersection(p1, p2, edge[0], edge[1], this.intersectionPoint)) {
            if (p1Inside) {
               intersection.setFrom(this.intersectionPoint);
               return true;
            }

            float dist = Vec2.distanceSquared(this.intersectionPoint, p2);
            if (hits == 0 || dist < bestDist) {
               intersection.setFrom(this.intersectionPoint);
               bestDist = dist;
            }

            ++hits;
            // A segment meets a rectangle's boundary at most twice, so a second hit ends the
            // search.
            if (hits == 2) {
               break;
            }
         }
      }

      return hits > 0;
   }
}
