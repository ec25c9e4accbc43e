/*
 * Converts between screen pixels and integer world coordinates for the camera held in a MapState,
 * and derives new camera positions from gestures. Forward projection takes a point's offset from
 * the state's origin, multiplies it by the view matrix and divides by w. Inverse projection runs a
 * screen point through the projection matrix, then stretches the result along its ray until it
 * reaches the ground, using the target's z as the reference depth. The corner, quad and
 * zoom-fitting helpers build on the inverse projection, and adjustZoomToFit alternates
 * computeVisibleQuad, projectToScreen and state.setPosition. Many methods take a caller-owned
 * scratch array of at least 8 floats, which they overwrite.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.CornerQuad;
import com.google.android.libraries.geo.mapcore.api.model.GeoMath;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Quad;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.math.MatrixMath;
import com.google.android.libraries.navigation.internal.util.MathUtil;

public class MapProjection {
   /**
    * Multiplying a natural logarithm by this gives a base-2 logarithm; adjustZoomToFit uses it to
    * turn a distance ratio into a zoom change.
    */
   private static final float INV_LOG2;

   /**
    * Of the camera position, only the zoom is used.
    */
   private static float scaleFromState(CameraPosition2 position, float fieldOfView, int height, float resolution) {
      return groundScale(position.zoom, fieldOfView, height, resolution);
   }

   /**
    * Returns 80 degrees unless altitude is below the constant; in that case it returns
    * arccos(altitude / 262144), converted from radians to degrees by the 57.29578 factor.
    */
   private static float tiltFromRatio(float altitude) {
      float tilt = 80.0F;
      if (altitude < CameraConstants.COS_80_DEG_SCALED) {
         tilt = (float)Math.acos((double)(altitude / 262144.0F)) * 57.29578F;
      }

      return tilt;
   }

   /**
    * Inverts the 2^(30 - zoom) scaling: zoom = 30 - log2(resolution * 256 * scale / divisor); for
    * example resolution 1, scale 4 and divisor 1 give 30 - log2(1024) = 20.
    */
   public static float zoomFromScale(MapState state, float scale, float divisor) {
      scale /= divisor;
      return 30.0F - MathUtil.log2(state.getResolution() * 256.0F * scale);
   }

   /**
    * Camera distance for the field of view times the world units per unit of screen height at this
    * zoom.
    */
   private static float groundScale(float zoom, float fieldOfView, int height, float resolution) {
      return cameraDistanceForFov(fieldOfView) * pixelsPerUnit(zoom, height, resolution);
   }

   /**
    * Result grows linearly with meters, world scale and viewport height, and shrinks with divisor.
    */
   public static float scaleFromMeters(MapState state, float meters, float divisor) {
      return meters * state.getWorldScale() * (float)state.getHeight() / divisor;
   }

   /**
    * Uses horizontal wrapping and rounds to whole pixels; returns null when the point is behind
    * the camera, which projectWorldToScreen reports by w <= 0.
    */
   public static int[] projectToScreen(MapState state, IntPoint3 point) {
      float[] scratch = new float[8];
      return !projectWorldToScreen(state, point, scratch, true) ? null : new int[]{Math.round(scratch[0]), Math.round(scratch[1])};
   }

   public static float pixelScaleRatio(float zoom, float resolution, float size, float fieldOfView) {
      Checks.checkState(true);
      // For example size 512 at resolution 2 gives 512 / 512 = 1.
      return size / (resolution * 256.0F);
   }

   /**
    * Returns 0.5 / tan(fov / 2), the distance at which a view of unit height fills the field of
    * view; a 90 degree field gives 0.5 / tan(45°) = 0.5.
    */
   private static float cameraDistanceForFov(float fieldOfView) {
      return (float)(0.5D / Math.tan((double)fieldOfView * 0.017453292519943295D * 0.5D));
   }

   /**
    * Reciprocal of GeoMath.segmentDistance; adjustZoomToFit takes the log2 of this ratio to get a
    * zoom change.
    */
   private static float distanceBetweenPoints(IntPoint3 segmentStart, IntPoint3 segmentEnd, IntPoint3 from, IntPoint3 to) {
      return 1.0F / (float)GeoMath.segmentDistance(segmentStart, segmentEnd, from, to);
   }

   public static float scaleForAltitude(MapState state, float factor, float scale) {
      // screenScale with factor 1, so the result is scale / (worldScale * height).
      return screenScale(state.getWorldScale(), state.getHeight(), 1.0F, scale);
   }

   public static float currentScale(MapState state) {
      return scaleForAltitude(state, 1.0F, state.getBaseScale());
   }

   public static float adjustedScale(float zoom, int height, float resolution, float worldScale, float fieldOfView) {
      return screenScale(worldScale, height, 1.0F, pixelsPerUnit(zoom, height, 1.0F) * cameraDistanceForFov(fieldOfView));
   }

   /**
    * An untilted camera always gives 1; otherwise the state's base scale is divided by depthAt for
    * the point.
    */
   public static float scaleRatioAt(MapState state, IntPoint3 point) {
      return state.getPosition().tilt == 0.0F ? 1.0F : state.getBaseScale() / state.depthAt(point, true);
   }

   /**
    * Returns 2^(30 - zoom) * height / (256 * resolution); for example zoom 22, height 512 and
    * resolution 1 give 256 * 2 = 512.
    */
   public static float pixelsPerUnit(float zoom, int height, float resolution) {
      return (float)Math.pow(2.0D, (double)(30.0F - zoom)) * ((float)height / (256.0F * resolution));
   }

   /**
    * Unprojects the screen corners in the order top-left, top-right, bottom-right, bottom-left.
    * Between steps only one coordinate of scratch changes, so this order is required. Returns null
    * as soon as any corner's ray fails to reach the ground.
    */
   public static Quad computeVisibleQuad(MapState state, float left, float right, float top, float bottom, float[] scratch) {
      Checks.checkArgument(scratch.length >= 8);
      IntPoint3 target = state.getTarget();
      int targetX = target.x;
      int targetY = target.y;
      int targetZ = target.z;
      int offsetX = state.getOriginX() - targetX;
      int offsetY = state.getOriginY() - targetY;
      scratch[0] = left;
      scratch[1] = top;
      scratch[2] = 1.0F;
      scratch[3] = 1.0F;
      // The homogeneous screen point sits in scratch[0..3], and the code then reads the projected
      // result from scratch[4..7].
      MatrixMath.multiply(scratch, 4, state.getProjectionMatrix(), 0, scratch, 0);
      float invW = 1.0F / scratch[7];
      double projX = scratch[4] * invW;
      double projY = scratch[5] * invW;
      float projZ = scratch[6] * invW;
      float depth = (float)targetZ;
      // The projected depth divided by the target's depth gives the ray's reach. The factor 1 / (1
      // - ratio) stretches the offset to reach the ground, so a ratio of 0.5 doubles it, and a
      // ratio of 1 or more never reaches the ground.
      double depthRatio = projZ / depth;
      if (depthRatio >= 1.0D) {
         return null;
      }
      double scale = 1.0D / (1.0D - depthRatio);
      double originOffsetX = offsetX;
      double baseX = targetX;
      double originOffsetY = offsetY;
      double baseY = targetY;
      IntPoint3 topLeft = new IntPoint3((int)((projX + originOffsetX) * scale + baseX), (int)((projY + originOffsetY) * scale + baseY));

      // Only x changes, giving the top-right corner.
      scratch[0] = right;
      MatrixMath.multiply(scratch, 4, state.getProjectionMatrix(), 0, scratch, 0);
      invW = 1.0F / scratch[7];
      projX = scratch[4] * invW;
      projY = scratch[5] * invW;
      depthRatio = scratch[6] * invW / depth;
      if (depthRatio >= 1.0D) {
         return null;
      }
      scale = 1.0D / (1.0D - depthRatio);
      IntPoint3 topRight = new IntPoint3((int)((projX + originOffsetX) * scale + baseX), (int)((projY + originOffsetY) * scale + baseY));

      // Only y changes, giving the bottom-right corner.
      scratch[1] = bottom;
      MatrixMath.multiply(scratch, 4, state.getProjectionMatrix(), 0, scratch, 0);
      invW = 1.0F / scratch[7];
      projX = scratch[4] * invW;
      projY = scratch[5] * invW;
      depthRatio = scratch[6] * invW / depth;
      if (depthRatio >= 1.0D) {
         return null;
      }
      scale = 1.0D / (1.0D - depthRatio);
      IntPoint3 bottomRight = new IntPoint3((int)((projX + originOffsetX) * scale + baseX), (int)((projY + originOffsetY) * scale + baseY));

      // x goes back to left, giving the bottom-left corner.
      scratch[0] = left;
      MatrixMath.multiply(scratch, 4, state.getProjectionMatrix(), 0, scratch, 0);
      invW = 1.0F / scratch[7];
      projX = scratch[4] * invW;
      projY = scratch[5] * invW;
      depthRatio = scratch[6] * invW / depth;
      if (depthRatio >= 1.0D) {
         return null;
      }
      scale = 1.0D / (1.0D - depthRatio);
      IntPoint3 bottomLeft = new IntPoint3((int)((projX + originOffsetX) * scale + baseX), (int)((projY + originOffsetY) * scale + baseY));
      // Quad corner order is bottom-left, bottom-right, top-right, top-left; adjustZoomToFit
      // indexes corners by this order.
      return Quad.of(bottomLeft, bottomRight, topRight, topLeft);
   }

   public static IntPoint3 screenToWorld(MapState state, float x, float y, float[] scratch) {
      IntPoint3 result = new IntPoint3();
      return !screenToWorldPoint(state, x, y, result, scratch) ? null : result;
   }

   /**
    * When untilted, corners extend to half the field of view above the view direction. When
    * tilted, the limit angle gets a small extra angle from half a pixel in world units: atan((sin
    * t + halfPixel) / cos t) - t. This is 0 when halfPixel is 0.
    */
   public static CornerQuad computeCornerPoints(MapState state, float[] scratch) {
      Checks.checkArgument(scratch.length >= 8);
      CameraPosition2 position = state.getPosition();
      CornerQuad corners = new CornerQuad(new IntPoint3[]{new IntPoint3(), new IntPoint3(), new IntPoint3(), new IntPoint3()});
      float tilt = position.tilt;
      if (tilt == 0.0F) {
         fitCornersInView(state, corners, scratch);
      } else {
         float tiltRadians = tilt * 0.017453292F;
         float halfPixel = 0.5F / state.getWorldScale();
         double tiltDouble = (double)tiltRadians;
         float extraAngle = (float)Math.atan((Math.sin(tiltDouble) + (double)halfPixel) / Math.cos(tiltDouble)) - tiltRadians;
         fitCornersWithAngle(state, position.tilt + extraAngle * 57.29578F, corners, scratch);
      }

      return corners;
   }

   /**
    * x and y are first made relative to the anchor's pixel position. The target is then shifted by
    * that offset and the new zoom and constraint are applied. The shift is undone with the negated
    * offset, so the world point under (x, y) stays there. setPosition must run before the second
    * tiltState, because tiltState reads the right and up vectors from the state's current
    * position.
    */
   public static CameraPosition2 panStateByOffset(MapState state, CameraPosition2 position, float zoom, float x, float y) {
      x -= (float)state.getWidth() * position.anchor.getX();
      y -= (float)state.getHeight() * position.anchor.getY();
      CameraPositionBuilder builder = CameraPosition2.toBuilder(tiltState(state, position, x, y));
      builder.zoom = zoom;
      state.constraint.apply(builder);
      position = builder.build();
      state.setPosition(position);
      return tiltState(state, position, -x, -y);
   }

   /**
    * Same anchor-relative shift, store and unshift sequence as panStateByOffset, but it changes
    * the bearing by bearingDelta instead of the zoom.
    */
   public static CameraPosition2 rotateState(MapState state, float bearingDelta, float x, float y) {
      CameraPosition2 position = state.getPosition();
      x -= (float)state.getWidth() * position.anchor.getX();
      y -= (float)state.getHeight() * position.anchor.getY();
      CameraPositionBuilder builder = CameraPosition2.toBuilder(tiltState(state, position, x, y));
      builder.bearing = position.bearing + bearingDelta;
      state.constraint.apply(builder);
      position = builder.build();
      state.setPosition(position);
      return tiltState(state, position, -x, -y);
   }

   /**
    * Moves the target by a pixel offset. Pixels become world units through the scale derived from
    * the given position's zoom. The vertical offset is divided by cos(tilt), so at 60 degrees it
    * doubles to follow the tilted ground. The right and up directions come from the state's
    * current position, not from the argument.
    */
   public static CameraPosition2 tiltState(MapState state, CameraPosition2 position, float dx, float dy) {
      float scale = scaleForAltitude(state, 1.0F, scaleFromState(position, state.getFieldOfView(), state.getHeight(), state.getResolution()));
      CameraPosition2 current = state.getPosition();
      float upDistance = -dy * scale / (float)Math.cos((double)current.tilt * 0.017453292519943295D);
      IntPoint3 right = current.getRight().getEnd();
      IntPoint3 up = current.getUp().getEnd();
      IntPoint3.scale(right, dx * scale, right);
      IntPoint3.scale(up, upDistance, up);
      IntPoint3 target = position.target;
      int targetZ = target.z;
      IntPoint3 newTarget = target.minus(right);
      IntPoint3.add(newTarget, up, newTarget);
      // Restores the original height so the shift stays in the ground plane.
      newTarget.z = targetZ;
      return CameraPosition2.toBuilder(position).target(newTarget).build();
   }

   public static void offsetToWorld(MapState state, CameraPosition2 position, float dx, float dy, IntPoint3 out) {
      computeOffset(position, state.getFieldOfView(), state.getWorldScale(), state.getHeight(), state.getResolution(), dx, dy, out);
   }

   /**
    * Converts a pixel offset from the target into a world point written to out. When untilted,
    * right and forward are plain scaled pixel offsets. When tilted, the forward offset becomes
    * cameraDistance * sin(a) / cos(tilt + a), which reduces to the original offset at tilt 0. The
    * sideways offset is widened by a law-of-cosines factor.
    */
   private static void computeOffset(CameraPosition2 position, float fieldOfView, float worldScale, int height, float resolution, float dx, float dy, IntPoint3 out) {
      float cameraDistance = scaleFromState(position, fieldOfView, height, resolution);
      float tiltFactor = 1.0F;
      float pixelScale = screenScale(worldScale, height, 1.0F, cameraDistance);
      float rightDistance = dx * pixelScale;
      float forwardDistance = -dy * pixelScale;
      if (position.tilt > 0.0F) {
         // Project the forward offset onto the tilted ground plane.
         double angle = Math.atan2(forwardDistance, cameraDistance);
         forwardDistance = cameraDistance * (float)(Math.sin(angle) / Math.cos(position.tilt * 0.017453292519943295D + angle));
         tiltFactor = (float)Math.sqrt(cameraDistance * cameraDistance + forwardDistance * forwardDistance
               - 2.0F * cameraDistance * forwardDistance * Math.cos((position.tilt + 90.0F) * 0.017453292519943295D)) / cameraDistance;
      }

      IntPoint3 right = position.getRight().getStart();
      IntPoint3 forward = CameraPosition2.bearingVector(position.bearing);
      IntPoint3.scale(right, -rightDistance * tiltFactor, right);
      IntPoint3.scale(forward, -forwardDistance, forward);
      IntPoint3.add(position.target.minus(right), forward, out);
   }

   /**
    * Zooms out in up to 5 steps until point lies inside the padded rect's visible quad, clamping
    * tilt to limiter.maxTiltAt at each new zoom. Afterwards it may snap the zoom to snapZoom. If
    * the point cannot be projected, one correction from the bottom edge is applied and the method
    * returns before snapping.
    */
   public static void adjustZoomToFit(MapState state, ZoomLimiter limiter, IntPoint3 point, Rect rect, int topPadding, float ignoredZoom, float snapZoom, float snapTolerance, float[] scratch) {
      Quad quad = computeVisibleQuad(state, (float)rect.left, (float)(rect.right - 1), (float)(rect.top + topPadding), (float)(rect.bottom - 1), scratch);
      int iteration = 0;

      // Zoom out step by step until the point lies inside the visible quad.
      while(iteration < 5 && quad != null && !quad.contains(point)) {
         IntPoint3 target = state.getPosition().target;
         int[] screen = projectToScreen(state, point);
         float factor = 1.0F;
         if (screen == null) {
            IntPoint3[] corners = quad.corners;
            // corners[1] and corners[0] are the bottom-right and bottom-left corners, so this
            // measures against the bottom edge.
            float distance = Math.abs(distanceBetweenPoints(corners[1], corners[0], target, point));
            float zoom = state.getPosition().zoom - (float)Math.log((double)distance) * INV_LOG2;
            CameraPositionBuilder builder = CameraPosition2.toBuilder(state.getPosition());
            builder.zoom = zoom;
            state.setPosition(builder.build());
            return;
         }

         // Left overflow measures against the left edge (corners 0 and 3), and right overflow
         // against the right edge (corners 1 and 2).
         if (screen[0] < rect.left) {
            IntPoint3[] corners = quad.corners;
            factor = distanceBetweenPoints(corners[0], corners[3], target, point);
         } else if (screen[0] >= rect.right) {
            IntPoint3[] corners = quad.corners;
            factor = distanceBetweenPoints(corners[1], corners[2], target, point);
         }

         // Vertical overflow uses the top edge (corners 2 and 3) or the bottom edge (corners 1 and
         // 0). The larger horizontal or vertical factor is kept.
         if (screen[1] < rect.top + topPadding) {
            IntPoint3[] corners = quad.corners;
            factor = Math.max(factor, distanceBetweenPoints(corners[2], corners[3], target, point));
         } else if (screen[1] >= rect.bottom) {
            IntPoint3[] corners = quad.corners;
            factor = Math.max(factor, distanceBetweenPoints(corners[1], corners[0], target, point));
         }

         // zoom - log2(factor): a factor of 2 lowers the zoom by one level, and a factor of 1
         // leaves it unchanged.
         float zoom = state.getPosition().zoom - (float)Math.log((double)factor) * INV_LOG2;
         // Stops once the zoom no longer moves and the current tilt is already allowed at that
         // zoom.
         if (Math.abs(zoom - state.getPosition().zoom) < 1.0E-6D && state.getPosition().tilt <= limiter.maxTiltAt(zoom)) {
            break;
         }

         CameraPositionBuilder builder = CameraPosition2.toBuilder(state.getPosition());
         builder.zoom = zoom;
         builder.tilt = Math.min(limiter.maxTiltAt(zoom), state.getPosition().tilt);
         state.setPosition(builder.build());
         quad = computeVisibleQuad(state, (float)rect.left, (float)(rect.right - 1), (float)(rect.top + topPadding), (float)(rect.bottom - 1), scratch);
         ++iteration;
      }

      float currentZoom = state.getPosition().zoom;
      // Snaps only across an integer boundary within tolerance. For example 14.97 with snapZoom 15
      // and tolerance 0.05 has floors 14 and 15 and a gap of 0.03, so it becomes 15. A zoom equal
      // to ignoredZoom is never snapped.
      if (Math.floor((double)currentZoom) != Math.floor((double)snapZoom) && Math.abs(currentZoom - snapZoom) < snapTolerance && currentZoom != ignoredZoom) {
         CameraPositionBuilder builder = CameraPosition2.toBuilder(state.getPosition());
         builder.zoom = snapZoom;
         state.setPosition(builder.build());
      }

   }

   private static boolean fitCornersInView(MapState state, CornerQuad corners, float[] scratch) {
      Checks.checkArgument(scratch.length >= 8);
      return fitCornersWithAngle(state, state.getPosition().tilt + state.getFieldOfView() * 0.5F, corners, scratch);
   }

   /**
    * The limit angle is capped by tiltFromRatio of the target's height. The top row is ceil(h/2 -
    * worldScale * h * tan(angle - tilt)), so an angle equal to the tilt puts it at mid-height. If
    * any of the four corners fails to unproject, all four are zeroed and false is returned.
    */
   private static boolean fitCornersWithAngle(MapState state, float angle, CornerQuad corners, float[] scratch) {
      float angleRadians = (Math.min(angle, tiltFromRatio((float)state.getTarget().z)) - state.getPosition().tilt) * 0.017453292F;
      int width = state.getWidth();
      int height = state.getHeight();
      float bottom = (float)height;
      float horizon = (float)Math.ceil(height * 0.5D - state.getWorldScale() * bottom * (float)Math.tan((double)angleRadians));
      boolean bottomLeft = screenToWorldPoint(state, 0.0F, bottom, corners.corners[0], scratch);
      float right = (float)width;
      boolean bottomRight = screenToWorldPoint(state, right, bottom, corners.corners[1], scratch);
      boolean topRight = screenToWorldPoint(state, right, horizon, corners.corners[2], scratch);
      boolean topLeft = screenToWorldPoint(state, 0.0F, horizon, corners.corners[3], scratch);
      if (bottomLeft && bottomRight && topRight && topLeft) {
         corners.update();
         return true;
      } else {
         corners.corners[0].set(0, 0);
         corners.corners[1].set(0, 0);
         corners.corners[2].set(0, 0);
         corners.corners[3].set(0, 0);
         corners.update();
         return false;
      }
   }

   public static boolean projectWorldToScreen(MapState state, IntPoint3 point, float[] scratch, boolean wrap) {
      Checks.checkArgument(scratch.length >= 8);
      int origin;
      int x;
      // With wrapping, the offset from the origin is folded into [-2^29, 2^29). For example an
      // offset of 2^29 + 10 becomes (2^30 + 10) & (2^30 - 1) = 10, minus 2^29.
      if (wrap) {
         int dx = point.x - state.getOriginX();
         origin = 536870912;
         // Wrap the horizontal offset around the world width.
         x = dx + 536870912 & 1073741823;
      } else {
         x = point.x;
         origin = state.getOriginX();
      }

      scratch[0] = (float)(x - origin);
      scratch[1] = (float)(point.y - state.getOriginY());
      scratch[2] = (float)point.z;
      float[] matrix = state.getViewMatrix();
      // The matrix is indexed column-major: elements 12, 13 and 15 are the translation and w
      // terms. Only x, y and w are computed, because z is not needed for screen coordinates.
      scratch[4] = matrix[0] * scratch[0] + matrix[4] * scratch[1] + matrix[8] * scratch[2] + matrix[12];
      scratch[5] = matrix[1] * scratch[0] + matrix[5] * scratch[1] + matrix[9] * scratch[2] + matrix[13];
      scratch[7] = matrix[3] * scratch[0] + matrix[7] * scratch[1] + matrix[11] * scratch[2] + matrix[15];
      // A w of 0 or less means the point is at or behind the camera; NaN marks the output as
      // unusable.
      if (scratch[7] <= 0.0F) {
         scratch[0] = Float.NaN;
         scratch[1] = Float.NaN;
         return false;
      }

      float invW = 1.0F / scratch[7];
      scratch[0] = scratch[4] * invW;
      scratch[1] = scratch[5] * invW;
      return true;
   }

   public static boolean projectToPoint(MapState state, IntPoint3 point, Vec2 out, float[] scratch) {
      boolean visible = projectWorldToScreen(state, point, scratch, true);
      // The NaN coordinates are written to out even when the point is not visible, so callers must
      // check the return value.
      out.setXY(scratch[0], scratch[1]);
      return visible;
   }

   /**
    * Same as wrapped projectWorldToScreen, but it takes the point's z as 0 by leaving out the z
    * column of the matrix.
    */
   public static boolean projectWrapped(MapState state, IntPoint3 point, float[] scratch) {
      // Wrapped horizontal offset in the range [-2^29, 2^29).
      scratch[0] = (float)((point.x - state.getOriginX() + 536870912 & 1073741823) - 536870912);
      scratch[1] = (float)(point.y - state.getOriginY());
      float[] matrix = state.getViewMatrix();
      scratch[4] = matrix[0] * scratch[0] + matrix[4] * scratch[1] + matrix[12];
      scratch[5] = matrix[1] * scratch[0] + matrix[5] * scratch[1] + matrix[13];
      scratch[7] = matrix[3] * scratch[0] + matrix[7] * scratch[1] + matrix[15];
      if (scratch[7] <= 0.0F) {
         scratch[0] = Float.NaN;
         scratch[1] = Float.NaN;
         return false;
      } else {
         float invW = 1.0F / scratch[7];
         scratch[0] = scratch[4] * invW;
         scratch[1] = scratch[5] * invW;
         return true;
      }
   }

   /**
    * Unprojects like computeVisibleQuad, writing one ground point into out. The incoming out is
    * passed to state.wrapPoint, and its resulting x and y are added to the projected offset.
    * Returns false when the ray misses the ground, or when the ratio is NaN, as with a target
    * height of 0 and a projected depth of 0.
    */
   public static boolean screenToWorldPoint(MapState state, float x, float y, IntPoint3 out, float[] scratch) {
      Checks.checkArgument(scratch.length >= 8);
      scratch[0] = x;
      scratch[1] = y;
      scratch[2] = 1.0F;
      scratch[3] = 1.0F;
      MatrixMath.multiply(scratch, 4, state.getProjectionMatrix(), 0, scratch, 0);
      IntPoint3 target = state.getTarget();
      int targetX = target.x;
      int targetY = target.y;
      int targetZ = target.z;
      float invW = 1.0F / scratch[7];
      double projX = scratch[4] * invW;
      double projY = scratch[5] * invW;
      double depthRatio = scratch[6] * invW / targetZ;
      if (!(depthRatio >= 1.0D) && !Double.isNaN(depthRatio)) {
         double scale = 1.0D / (1.0D - depthRatio);
         state.wrapPoint(out);
         double worldX = projX + out.x;
         double baseX = targetX;
         double worldY = projY + out.y;
         double baseY = targetY;
         out.set((int)((worldX - baseX) * scale + baseX), (int)((worldY - baseY) * scale + baseY));
         return true;
      } else {
         return false;
      }
   }

   private static float screenScale(float worldScale, int height, float factor, float scale) {
      // Returns scale * factor / (worldScale * height).
      return scale * factor / (worldScale * (float)height);
   }

   static {
      INV_LOG2 = (float)(1.0D / Math.log(2.0D));
   }
}
