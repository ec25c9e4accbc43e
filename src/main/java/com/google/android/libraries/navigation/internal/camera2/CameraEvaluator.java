/*
 * Animates a camera's zoom between two clamped positions, letting it dip to a lower zoom partway
 * through the move. setStartEnd must run before evaluate. It clamps both cameras and turns their
 * zooms into ZoomSpeedMath speed values. It then asks ZoomOutPlanner how far to zoom out, and
 * stores a base speed, a speed range, the easing endpoints and the duration. evaluate maps each
 * fraction through the shared EasingCurve onto that range and back into a zoom.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;

import com.google.android.libraries.geo.mapcore.api.model.ZoomSpeedMath;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.position.CameraPosition2;

public final class CameraEvaluator implements TypeEvaluator {
    private CameraPosition2 endCamera;
    public long duration;
    private final MapState config;
    private boolean hasZoomChange;
    private int maxDuration;
    private float startZoom;
    private CameraPosition2 startCamera;
    private final EasingCurve easing;
    private float zoomBase;
    private float zoomRange;
    private final ZoomOutPlanner zoomState = new ZoomOutPlanner();

    CameraEvaluator(EasingCurve easingCurve, MapState Config) {
        this.easing = Checks.checkNotNull(easingCurve);
        this.config = Checks.checkNotNull(Config);
        this.startZoom = Config.baseScale();
        this.maxDuration = Config.viewWidth();
    }

    /**
     * Turns a speed value back into a zoom at the start camera's latitude, using the view width
     * divided by pixel density, truncated to int; startCamera must already be set by setStartEnd.
     */
    private final float zoomAt(float f) {
        int j = (int) (this.maxDuration / this.config.pixelDensity());
        return (float) ZoomSpeedMath.toZoom(f, Checks.checkNotNull(this.startCamera).target.latitude, this.startZoom, j);
    }

    private final float speedAt(float f) {
        int j = (int) (this.maxDuration / this.config.pixelDensity());
        return (float) ZoomSpeedMath.toSpeed(f, Checks.checkNotNull(this.startCamera).target.latitude, this.startZoom, j);
    }

    private final Float cameraAt(float f) {
        if (f <= 0.0f) {
            return Float.valueOf(Checks.checkNotNull(this.startCamera).zoom);
        }
        if (f >= 1.0f) {
            return Float.valueOf(Checks.checkNotNull(this.endCamera).zoom);
        }
        // Between the ends, the eased fraction scales zoomRange from zoomBase; e.g. zoomBase 10,
        // zoomRange 4 and an eased value of 0.5 give speed 12, which zoomAt turns back into a
        // zoom.
        return Float.valueOf(zoomAt(this.zoomBase + (this.zoomRange * this.easing.fraction(f))));
    }

    final ChainedInterpolator withInterpolator(TimeInterpolator timeInterpolator) {
        return new ChainedInterpolator(timeInterpolator, this.easing);
    }

    final void setStartEnd(CameraPosition2 cameraPosition2, CameraPosition2 cameraPosition22) {
        ZoomLimiter zoomLimiter = this.config.zoomLimiter;
        CameraPosition2 clampedStart = zoomLimiter.clamp(cameraPosition2);
        CameraPosition2 clampedEnd = zoomLimiter.clamp(cameraPosition22);
        this.startCamera = clampedStart;
        this.endCamera = clampedEnd;
        this.startZoom = this.config.baseScale();
        this.maxDuration = this.config.viewWidth();
        float height = this.config.viewHeight();
        float min = Math.min(clampedStart.zoom, clampedEnd.zoom);
        float max = Math.max(clampedStart.zoom, clampedEnd.zoom);
        float speedAt = speedAt(clampedStart.zoom);
        float speedAt2 = speedAt(clampedEnd.zoom);
        this.zoomBase = Math.min(speedAt, speedAt2);
        ZoomOutPlan zoomOutPlan = ZoomOutPlanner.plan(
                MapProjection.pixelScaleRatio(this.config.baseScale(), this.config.pixelDensity(), Math.max(this.maxDuration, height), 0.0f),
                min, clampedStart.tilt, clampedEnd.tilt);
        // Lowest zoom the move reaches: the lower endpoint zoom minus the planned zoom-out,
        // clamped for the start tilt, and never above the lower endpoint.
        float min2 = Math.min(min, zoomLimiter.clampZoom(min - zoomOutPlan.zoomOut, clampedStart.tilt));
        float speedAt3 = speedAt(min2);
        this.zoomRange = speedAt3 - this.zoomBase;
        this.easing.setEndpoints((speedAt3 - speedAt) * 1.0E-6f, (speedAt3 - speedAt2) * 1.0E-6f);
        // The fraction is capped at 1, so the duration stays at or below 2000 ms; e.g.
        // distance/speed 0.4 and a zoom drop of 4 give 0.2 + 0.5 = 0.7, so 800 + 840 = 1640 ms.
        this.duration = durationFor(800L, 2000L, Math.min(1.0f, zoomOutPlan.distance * 0.5f / zoomOutPlan.speed + (max - min2) * 0.5f / 4.0f));
        // False only when both endpoints share one zoom and no zoom-out is added, since min2 is at
        // most min, which is at most max.
        this.hasZoomChange = min2 != max;
    }

    // Linear between 800 and 2000 ms.
    private static long durationFor(long j, long j2, float f) {
        return (long) (f * 1200.0f) + 800L;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        Float startValue = (Float) obj;
        Float endValue = (Float) obj2;
        return cameraAt(f);
    }
}
