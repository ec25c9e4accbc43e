/*
 * Smooths the navigation camera by steering splines for map x, y, bearing, tilt and distance along
 * the route toward targets set one second of travel ahead of each input. updateCamera drives it:
 * updateBearing retargets the position and bearing curves, possibly from a fresh sensor hint, and
 * then a route's yaw handler either resets the distance curve or carries it over. Between fixes,
 * updateSpeed and updateTilt refine the distance and tilt curves. update evaluates the curves into
 * outputPose, and applyOutput hands that pose to the renderer. update returns false until
 * updateCamera has initialized the curves.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.location.HawaiiYawHandler;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.location.SensorHint;
import com.google.android.libraries.navigation.internal.location.Easing;
import com.google.android.libraries.geo.mapcore.api.model.SplineMath;
import com.google.android.libraries.geo.mapcore.api.model.GeoMath;
import com.google.android.libraries.navigation.internal.geometry.AngleUtil;
import com.google.android.libraries.navigation.internal.render.CameraOutput;
import com.google.android.libraries.navigation.internal.tilt.TiltInput;
import com.google.android.libraries.navigation.internal.speed.SpeedInput;

public final class CameraMotionController implements CameraMotion {
   private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/fa/x");
   private final Snapshot outputPose = new Snapshot();
   private final Snapshot workingPose = new Snapshot();
   /**
    * Times of the latest moving and not-moving fixes, from which computeBlend derives the route
    * blend.
    */
   private long lastActiveTime = -1000L;
   private long lastInactiveTime = -1000L;
   // Time at which the bearing curve was last created or dropped.
   private long stopTime = -4611686018427387904L;
   /**
    * True when the previous fix was on a route and not held stopped; updateBearing starts from its
    * negation.
    */
   private boolean wasMoving = false;
   private boolean active;
   private boolean initialized;
   private long lastUpdateTime;
   private long lastTiltTime;
   /**
    * Route progress in map units from the yaw handler's distanceAlong; unlike the other curves it
    * is never null.
    */
   private final SplineMath distanceCurve = new SplineMath(0.0);
   private SplineMath tiltCurve;
   private SplineMath xCurve;
   private SplineMath yCurve;
   private SplineMath bearingCurve;
   private long lastSpeedTime = -1000L;
   private double distance = 0.0;
   private double previousSpeed = 0.0;
   private double speedScale = 0.0;
   /**
    * Yaw handler from the previous fix; when set, updatePose takes heading, speed and a route
    * point from it.
    */
   private HawaiiYawHandler previousSource;

   private static IntPoint3 getFocusPoint(LocationUpdate2 update) {
      IntPoint3 point = update.getRouteState().snappedPoint;
      return point != null ? point : update.getPoint();
   }

   /**
    * Ramps over one second, rising when the later stamp is a moving one and falling when it is a
    * stop. With lastInactiveTime 4000 and lastActiveTime 4500, time 4750 gives 0.75; with the two
    * swapped it gives 0.25.
    */
   private final double computeBlend(long time) {
      return this.lastActiveTime >= this.lastInactiveTime
         ? Math.max(0.0, Math.min(1.0, (double)(time - this.lastInactiveTime) / 1000.0))
         : 1.0 - Math.max(0.0, Math.min(1.0, (double)(time - this.lastActiveTime) / 1000.0));
   }

   @Override
   public final void applyOutput(CameraOutput output) {
      Snapshot snapshot = this.outputPose;
      output.setPose(snapshot.point, snapshot.bearing, 0, this.hasActiveCurves());
      // Speed is in map units per second, so moving means faster than one unit per second.
      output.moving = this.outputPose.speed > 1.0F;
      output.bearingRate = this.outputPose.bearingRate;
   }

   private final boolean hasActiveCurves() {
      return bearingCurve != null || tiltCurve != null;
   }

   @Override
   public final void reset() {
      this.initialized = false;
      xCurve = null;
      yCurve = null;
      bearingCurve = null;
      this.previousSource = null;
      this.stopTime = -4611686018427387904L;
   }

   /**
    * Restarts a curve from its time-0 value toward that same value with zero velocities; a null
    * curve is skipped.
    */
   private static void clearCurve(SplineMath curve) {
      if (curve != null) {
         curve.reset(curve.valueAt(0.0), 0.0, curve.valueAt(0.0), 0.0);
      }
   }

   /**
    * Samples the curves at riseTime, capped at 3 s. Without a route, speed is the x/y velocity
    * magnitude and bearing comes from bearingCurve, or is 0 if there is none. With a route, the
    * distance curve gives heading, speed and a route point, and the x/y point is moved toward that
    * route point by blend.
    */
   private final void updatePose(double riseTime, double blend, double delay, Snapshot output) {
      Checks.checkArgument(blend >= -0.05, blend);
      Checks.checkArgument(blend <= 1.05, blend);
      HawaiiYawHandler source = this.previousSource;
      IntPoint3 offset = null;
      SplineMath xCurve = Checks.checkNotNull(this.xCurve);
      SplineMath yCurve = Checks.checkNotNull(this.yCurve);
      double duration = Math.min(riseTime, 3.0);
      float bearing;
      float bearingRate;
      if (source == null) {
         output.speed = (float)Math.hypot(xCurve.velocityAt(duration), yCurve.velocityAt(duration));
         if (bearingCurve != null) {
            bearingRate = (float)bearingCurve.velocityAt(duration);
            bearing = AngleUtil.normalizeDegrees((float)bearingCurve.valueAt(duration));
         } else {
            bearingRate = 0.0F;
            bearing = 0.0F;
         }
      } else {
         offset = new IntPoint3();
         bearing = AngleUtil.normalizeDegrees((float)source.headingAt(distanceCurve.valueAt(duration), offset, 100.0));
         output.speed = (float)Math.abs(distanceCurve.velocityAt(duration));
         // Signed heading change over the next 0.1 s of route, divided by 0.1: a heading of 90 now
         // and 91 then gives 10 degrees per second.
         bearingRate = (float)((double)GeoMath.signedAngleBetween(bearing, (float)source.headingAt(distanceCurve.valueAt(duration + 0.1), null, 100.0)) / 0.1);
      }

      IntPoint3 center = new IntPoint3((int)Math.round(xCurve.valueAt(duration)), (int)Math.round(yCurve.valueAt(duration)));
      if (offset != null) {
         IntPoint3 blended = new IntPoint3();
         IntPoint3.interpolate(center, offset, (float)blend, blended);
         center = blended;
      }

      output.point = center;
      if (tiltCurve != null) {
         // A tilt curve, sampled at the seconds since the last tilt input capped at 0.5,
         // overwrites bearing and bearingRate.
         double delta = Math.min(delay, 0.5);
         bearing = AngleUtil.normalizeDegrees((float)tiltCurve.valueAt(delta));
         bearingRate = (float)tiltCurve.velocityAt(delta);
      }

      output.bearing = bearing;
      output.bearingRate = bearingRate;
   }

   @Override
   public final boolean update(long delta) {
      if (this.initialized && this.active) {
         double riseTime = (double)(delta - this.lastUpdateTime) / 1000.0;
         double decayTime = (double)(delta - this.lastTiltTime) / 1000.0;
         // Tilt input that has been silent for over 2 s drops the tilt curve.
         if (tiltCurve != null && decayTime > 2.0) {
            tiltCurve = null;
         }

         double blend = this.computeBlend(delta);
         this.updatePose(riseTime, blend, decayTime, this.outputPose);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean updateTilt(long time, TiltInput tiltUpdate) {
      // Returns false only when there is neither a curve nor a tilt; a missing tilt drops an
      // existing curve.
      if (tiltCurve == null && !tiltUpdate.hasTilt()) {
         return false;
      } else if (!tiltUpdate.hasTilt()) {
         tiltCurve = null;
         return true;
      } else {
         SplineMath tiltCurve = this.tiltCurve;
         if (tiltCurve == null) {
            tiltCurve = new SplineMath(tiltUpdate.getTilt());
            this.tiltCurve = tiltCurve;
         }

         double time2 = (double)(time - this.lastTiltTime) / 1000.0;
         // Half the rate is both the target velocity and the amount subtracted from the tilt: tilt
         // 30 with rate 4 gives target 28 and velocity 2.
         double value = (double)(tiltUpdate.getTiltRate() / 2.0F);
         tiltCurve.retargetAngle(time2, tiltUpdate.getTilt() - value * 1.0, value);
         this.lastTiltTime = time;
         return true;
      }
   }

   @Override
   public final boolean updateSpeed(long time, SpeedInput speedUpdate) {
      double time2 = (double)(time - this.lastSpeedTime) / 1000.0;
      // Needs a route seen by updateCamera (lastSpeedTime >= 0) and a gap between 0 and 2 s.
      if (this.lastSpeedTime >= 0L && !(time2 < 0.0) && !(time2 > 2.0)) {
         double speed = speedUpdate.speed * this.speedScale;
         double elapsedTime = (double)(time - this.lastUpdateTime) / 1000.0;
         // Trapezoid rule: scaled speeds of 10 and 12 over 0.5 s add 5.5.
         this.distance += (this.previousSpeed + speed) / 2.0 * time2;
         // Travel at the new speed from now until one second after lastUpdateTime, which is the
         // time the curve was aimed at.
         double stopSpeed = (double)(this.lastUpdateTime - time + 1000L) / 1000.0 * speed;
         this.lastSpeedTime = time;
         this.previousSpeed = speed;
         double currentDistance = this.distance + stopSpeed;
         // If the curve is within one meter of the projection, it is left alone and only the
         // integration state advances.
         if (!(Math.abs(this.distanceCurve.valueAt(1.0) - currentDistance) < 1.0 * this.speedScale)) {
            this.distanceCurve.retarget(elapsedTime, this.distance + speed * 1.0, speed);
            this.lastUpdateTime = time;
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean updateCamera(long time, LocationUpdate2 lastUpdate, boolean animationRunning) {
      // Read before lastUpdateTime moves, so that updateBearing and advanceCurve sample the old
      // curves at the present time.
      double riseTime = (double)(time - this.lastUpdateTime) / 1000.0;
      this.lastUpdateTime = time;
      // Must run first: it creates the x/y curves on the first fix and reports whether a hint
      // holds the vehicle stopped.
      boolean stopLinear = this.updateBearing(time, riseTime, lastUpdate);
      HawaiiYawHandler source = lastUpdate.getRouteState().yawHandler;
      if (source != null) {
         IntPoint3 focus = getFocusPoint(lastUpdate);
         double speedScale = IntPoint3.unitsPerMeter(IntPoint3.latitudeForY(focus.y));
         double distance = source.distanceAlong(focus);
         double speed = lastUpdate.hasSpeed() ? lastUpdate.speed * speedScale : 0.0;
         this.lastSpeedTime = time;
         this.distance = distance;
         this.previousSpeed = speed;
         this.speedScale = speedScale;
         // A new route, or a route after none, restarts the distance curve; otherwise advanceCurve
         // carries its position over.
         if (lastUpdate.getRouteState().routeChanged || this.previousSource == null) {
            double threshold = 1.0;
            if (lastUpdate.hasSpeedAccuracy()) {
               threshold = (double)Math.min(1.0F, lastUpdate.getSpeedAccuracy());
            }

            // Speeds under the speed accuracy, capped at 1 m/s, target no movement: 0.5 m/s with
            // accuracy 2 targets the current distance.
            double reboundSpeed = Math.abs(speed) < threshold * speedScale ? 0.0 : speed * 1.0;
            this.distanceCurve.reset(distance, speed, distance + reboundSpeed, speed);
         } else {
            advanceCurve(this.distanceCurve, riseTime, this.previousSource, source, distance, speed);
         }
      } else {
         this.lastSpeedTime = -1000L;
      }

      this.previousSource = source;
      // Stamping the old state at time - 1 before stamping the new one at time restarts the ramp
      // from its far end: moving and then stopped gives 1 - 0.001 = 0.999 now.
      if (this.initialized) {
         if (this.wasMoving) {
            this.lastActiveTime = time - 1L;
         } else {
            this.lastInactiveTime = time - 1L;
         }
      }

      this.wasMoving = !stopLinear && source != null;
      if (this.wasMoving) {
         this.lastActiveTime = time;
      } else {
         this.lastInactiveTime = time;
      }

      double blend = this.computeBlend(time);
      // The first fix seeds outputPose at curve time 0, so applyOutput has a point before update
      // runs.
      if (!this.initialized) {
         this.updatePose(0.0, blend, 0.0, this.outputPose);
      }

      this.initialized = true;
      if (animationRunning) {
         this.active = true;
      } else {
         this.updateSettled(blend);
      }

      // When inactive, every curve restarts from its time-0 value with zero velocity.
      if (!this.active) {
         clearCurve(xCurve);
         clearCurve(yCurve);
         clearCurve(bearingCurve);
         clearCurve(distanceCurve);
      }

      return this.active;
   }

   // Returns whether a recent sensor hint was accepted; its position then replaces the update's.
   private final boolean updateBearing(long time, double delta, LocationUpdate2 update) {
      IntPoint3 point = update.getPoint();
      boolean isInYawMode = update.hasBearing() && (this.initialized || update.hasReliableBearing());
      double bearing = update.getBearing();
      boolean isMoving = update.hasSpeed();
      double speed = (double)update.speed;
      SensorHint hint = update.getRouteState().sensorHint;
      boolean isStopped = !this.wasMoving;
      boolean hasSpeed;
      double travelSpeed;
      // A hint is used only if it is less than 1500 ms older than the fix.
      if (hint != null && update.getTime() - hint.timeMillis < 1500L) {
         IntPoint3 hintPoint = IntPoint3.fromLatLng(hint.latitude, hint.longitude);
         int flags = hint.flags;
         boolean approaching = (flags & 128) != 0 && (flags & 256) != 0 && hint.bearingAccuracy < 50.0F;
         double hintBearing = (double)hint.bearing;
         hasSpeed = (flags & 32) != 0;
         travelSpeed = hint.speed;
         double forwardScore = 1.0;
         // With flag bit 8 also set, forwardScore is the square root of two eased terms: the
         // distance from the hint beyond 10 m against its accuracy, and the bearing gap beyond 35
         // degrees against its bearing accuracy.
         if (approaching && (flags & 8) != 0) {
            double distanceScore = Easing.evaluate(Math.max(0.0F, point.distanceInMeters(hintPoint) - 10.0F), 0.0, hint.accuracy);
            forwardScore = distanceScore * Easing.evaluate(Math.max(0.0, GeoMath.angleBetween(update.getBearing(), (float)hintBearing) - 35.0F), 0.0, hint.bearingAccuracy);
            forwardScore = Math.sqrt(forwardScore);
         }

         // Disabled hints mean moving, and an unsnapped fix means stopped. When snapped, a score
         // under 0.005 with accuracy under 20 and a nonzero speed under 15 means stopped. A hint
         // speed over 5.5 with a score above 0.019 or accuracy above 40, or any score above 0.2,
         // means moving. Otherwise the previous state stands.
         if (!update.getRouteState().isHintDisabled()) {
            if (update.isSnappedToRoute()) {
               float currentSpeed;
               if (forwardScore < 0.005 && hint.accuracy < 20.0F && (currentSpeed = update.speed) < 15.0F && currentSpeed != 0.0F) {
                  isStopped = true;
               } else if (hasSpeed && travelSpeed > 5.5 && (forwardScore > 0.019 || hint.accuracy > 40.0F) || forwardScore > 0.2) {
                  isStopped = false;
               }
            } else {
               isStopped = true;
            }
         } else {
            isStopped = false;
         }

         // When stopped, the hint's speed is kept and, if approaching, so is its bearing; when
         // moving, the fix's own speed is used.
         if (isStopped) {
            if (approaching) {
               bearing = hintBearing;
               isInYawMode = true;
            }
         } else {
            hasSpeed = isMoving;
            travelSpeed = speed;
         }

         point = hintPoint;
      } else {
         hasSpeed = isMoving;
         travelSpeed = speed;
         isStopped = false;
      }

      // The bearing curve changes at most once per 3 s; the initial stopTime of -2^62 lets the
      // first change through without overflow.
      if (time - this.stopTime > 3000L) {
         boolean curveChanged = false;
         if (!isInYawMode) {
            curveChanged = bearingCurve != null;
            bearingCurve = null;
         } else if (bearingCurve == null) {
            bearingCurve = new SplineMath(bearing);
            curveChanged = true;
         }

         if (curveChanged) {
            this.stopTime = time;
         }
      }

      if (xCurve == null) {
         xCurve = new SplineMath(point.x);
         yCurve = new SplineMath(point.y);
      } else {
         double currentBearing = 0.0;
         if (bearingCurve != null) {
            currentBearing = bearingCurve.valueAt(delta);
         }

         if (!isInYawMode) {
            bearing = currentBearing;
         }

         double metersPerSecond = 0.0;
         if (hasSpeed && isInYawMode) {
            metersPerSecond = travelSpeed;
         }

         // Bearing 0 moves along +y and 90 along +x: 10 m/s at bearing 90 gives an xSpeed of 10 ×
         // units per meter and a ySpeed of about 0.
         double radians = Math.toRadians(bearing);
         double metersPs = metersPerSecond * IntPoint3.unitsPerMeter(IntPoint3.latitudeForY(point.y));
         double xSpeed = metersPs * Math.sin(radians);
         double ySpeed = metersPs * Math.cos(radians);
         Checks.checkNotNull(xCurve).retarget(delta, point.x + xSpeed * 1.0, xSpeed);
         Checks.checkNotNull(yCurve).retarget(delta, point.y + ySpeed * 1.0, ySpeed);
         if (bearingCurve != null) {
            bearingCurve.retargetAngle(delta, bearing, 0.0);
         }
      }

      return isStopped;
   }

   /**
    * Keeps the distance curve continuous across routes. Its value at dt becomes a point on the old
    * route, which is projected onto the new route and used, with the old velocity, as the start.
    * The end is one second of travel past the fix.
    */
   private static void advanceCurve(
      SplineMath curve, double dt, HawaiiYawHandler previousSource, HawaiiYawHandler source, double distance, double speed
   ) {
      double distance2 = curve.valueAt(dt);
      double speed2 = curve.velocityAt(dt);
      IntPoint3 offset = new IntPoint3();
      previousSource.headingAt(distance2, offset, 100.0);
      curve.reset(source.distanceAlong(offset), speed2, distance + 1.0 * speed, speed);
   }

   /**
    * Stays active while the blend is mid-ramp or when no bearing or tilt curve exists. Otherwise
    * it stays active only if the pose one second ahead differs from outputPose by more than 5
    * degrees of bearing or more than 60 in point distance.
    */
   private final void updateSettled(double blend) {
      if (blend > 1.0E-6 && blend < 0.999999) {
         this.active = true;
      } else if (!this.hasActiveCurves()) {
         this.active = true;
      } else {
         Snapshot restPose = this.workingPose;
         this.updatePose(1.0, blend, 1.0, restPose);
         float distance = Checks.checkNotNull(restPose.point).distanceTo(Checks.checkNotNull(this.outputPose.point));
         this.active = GeoMath.angleBetween(restPose.bearing, this.outputPose.bearing) > 5.0F || distance > 60.0F;
      }
   }

   private static final class Snapshot {
      public IntPoint3 point = null;
      public float bearing = 0.0F;
      public float speed = 0.0F;
      public float bearingRate = 0.0F;
   }
}
