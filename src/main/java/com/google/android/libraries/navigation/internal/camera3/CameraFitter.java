/*
 * Fits a navigation camera so that a start point, an end point and optional sampled polylines all
 * land inside a screen rectangle, then reports the resulting zoom. computeZoomForSegment is the
 * entry point: it picks the segment's target point, asks fitCameraToPoints for a MapState, and
 * bisects the zoom in refineZoom. If any of these steps cannot run, it falls back to the view
 * mode's default zoom. fitCameraToPoints builds a starting position with buildCameraUpdate and
 * lets MapProjection adjust the zoom point by point. The zoom of each fit is kept in lastZoom and
 * fed into the next fit, and the snapper and scratch buffers are reused, so calls share state.
 */
package com.google.android.libraries.navigation.internal.camera3;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.GeoMath;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.PointSequence;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.camera2.PolylineSnapper;
import com.google.android.libraries.navigation.internal.camera2.ZoomLimiter;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.TimingInfo;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableLists;
import com.google.android.libraries.navigation.internal.messages6.CameraState;
import com.google.android.libraries.navigation.internal.messages6.ScreenPoint;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.render.RenderTarget;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routeprogress.RouteState;
import com.google.android.libraries.navigation.internal.navcamera.CameraContext;

import java.util.List;

public final class CameraFitter {
    /**
     * Zoom from the previous fit, passed to every adjustZoomToFit call; it stays -1 until the
     * first fit completes.
     */
    private float lastZoom = -1.0f;
    /**
     * Scratch point that the snap calls in refineZoom fill with the snapped screen position, read
     * right after each call.
     */
    private final Vec2 screenPoint = new Vec2(0.0f, 0.0f);
    /**
     * Scratch buffer of eight floats handed to adjustZoomToFit on each call.
     */
    private final float[] coords = new float[8];
    /**
     * Placeholder snapper built with a zero-sized target and a single-point polyline; refineZoom
     * points it at the real bounds and route path before snapping.
     */
    private final PolylineSnapper fitter = new PolylineSnapper(new RenderTarget(0.0f, 0.0f, 0.0f, 0.0f), Polyline.fromPoints(ImmutableLists.asList(new IntPoint3[]{new IntPoint3(0, 0)})));
    private final CameraContext cameraSource;
    private final NavState mapApi;
    private final ZoomLimiter viewport;

    public CameraFitter(NavState mapApi, CameraContext cameraSource, ZoomLimiter viewport) {
        this.mapApi = mapApi;
        this.cameraSource = cameraSource;
        this.viewport = viewport;
    }

    /**
     * The returned point carries tilt in x and zoom in y, as read by buildCameraUpdate and
     * getZoomLevel; a null result becomes DEFAULT_INSTANCE, so callers never see null.
     */
    private final ScreenPoint getCameraResult(CameraState.ViewMode viewMode) {
        ScreenPoint cameraResult = this.mapApi.getInfo().computeCameraResult(this.cameraSource.getWidth(), this.cameraSource.getHeight(), this.cameraSource.getDensity(), viewMode).point;
        return cameraResult == null ? ScreenPoint.DEFAULT_INSTANCE : cameraResult;
    }

    public final float getZoomLevel(CameraState.ViewMode viewMode) {
        return getCameraResult(viewMode).y;
    }

    /**
     * Returns the default zoom when the segment or its origin is missing, the map info reports
     * busy, or no fit is made. Example: density 2.0 gives 256 px of padding, and height 1920 gives
     * a hidden area of 1920*4/100 = 76 px.
     */
    final float computeZoomForSegment(CameraState.ViewMode viewMode, IntPoint3 newPosition, RouteState segment, Rect bounds, int width, int height, float density) {
        if (segment != null && segment.origin != null && !this.mapApi.getInfo().isBusy()) {
            int padding = (int) (128.0f * density);
            MapState zoomCamera = fitCameraToPoints(newPosition, getTargetPoint(segment), ImmutableList.empty(), bounds, viewMode, width, height, padding, height * 4 / 100, Float.NaN, density);
            if (zoomCamera != null) {
                refineZoom(zoomCamera, segment, bounds, viewMode);
                return zoomCamera.getCameraPosition().zoom;
            }
        }
        return getZoomLevel(viewMode);
    }

    /**
     * Maps the reversed bearing to a route distance; when that lies past the segment end
     * (startDistance + length) the origin's point is used instead, or null when the segment has no
     * origin.
     */
    private static IntPoint3 getTargetPoint(RouteState segment) {
        Route route = segment.route;
        double distance = route.toDistance(segment.getBearing() - 180);
        double distanceMetersFromStart = segment.startDistance + segment.getLength();
        Origin origin = segment.origin;
        if (distance > distanceMetersFromStart) {
            if (origin != null) {
                return origin.point;
            }
            return null;
        }
        return route.pointAt(distance);
    }

    /**
     * Missing endpoints are replaced by averages over tiltCost: position1 by the mean of each
     * polyline's first point, position2 by the mean of their last points, and with no polylines to
     * average null is returned. tiltCost is dereferenced unconditionally, so it must be non-null.
     * A NaN bearing keeps the bearing computed from position1 to position2.
     */
    final MapState fitCameraToPoints(IntPoint3 position1, IntPoint3 position2, List<PointSequence> tiltCost, Rect bounds, CameraState.ViewMode viewMode, int width, int height, int padding, int hiddenArea, float bearing, float density) {
        if (position1 == null) {
            if (tiltCost.isEmpty()) {
                return null;
            }
            IntPoint3 position1Temp = new IntPoint3();
            for (PointSequence polyline : tiltCost) {
                position1Temp.include(polyline.get(0));
            }
            // Scales by one over the polyline count so the accumulated point becomes their
            // average.
            position1Temp.scaleInPlace(1.0f / tiltCost.size());
            position1 = position1Temp;
        }
        if (position2 == null) {
            if (tiltCost == null || tiltCost.isEmpty()) {
                return null;
            }
            IntPoint3 position2Temp = new IntPoint3();
            for (PointSequence polyline : tiltCost) {
                position2Temp.include(polyline.get(polyline.size() - 1));
            }
            position2Temp.scaleInPlace(1.0f / tiltCost.size());
            position2 = position2Temp;
        }
        // The bottom padding passed here is the strip below the bounds, height - bounds.bottom.
        CameraPosition2 position = buildCameraUpdate(position1, position2, height - bounds.bottom, padding, bounds, viewMode, width, height, density);
        if (!Float.isNaN(bearing)) {
            CameraPositionBuilder builder = CameraPosition2.builderFrom(position);
            builder.bearing = bearing;
            position = builder.build();
        }
        float targetZoom = getZoomLevel(viewMode);
        MapState localMapState = new MapState(position, width, height, density);
        float maxZoom = this.mapApi.getInfo().getMaxZoom();
        if (!tiltCost.isEmpty()) {
            IntPoint3 idx = new IntPoint3();
            for (PointSequence polyline : tiltCost) {
                // Samples about ten points per polyline: 55 points give step 5 and indices 0 to
                // 50, while fewer than 20 points give step 1, so every point is checked.
                int step = Math.max(polyline.size() / 10, 1);
                for (int i = 0; i < polyline.size(); i += step) {
                    polyline.getInto(i, idx);
                    MapProjection.adjustZoomToFit(localMapState, this.viewport, idx, bounds, hiddenArea, targetZoom, this.lastZoom, maxZoom, this.coords);
                }
            }
        }
        // position2 is fitted last, so the end point is considered even when it is not among the
        // sampled polyline points.
        MapProjection.adjustZoomToFit(localMapState, this.viewport, position2, bounds, hiddenArea, targetZoom, this.lastZoom, maxZoom, this.coords);
        this.lastZoom = localMapState.getCameraPosition().zoom;
        return localMapState;
    }

    /**
     * lookAhead places the target in normalized screen space running from -1 to 1. Example:
     * density 2, bottomPadding 100 and padding 256 give offset max(256, 50 + 100) = 256; bounds
     * centered at x 540 on a 1080 px width give centerX 0, and height 1920 gives centerY 1 -
     * 512/1920 ≈ 0.73.
     */
    private final CameraPosition2 buildCameraUpdate(IntPoint3 current, IntPoint3 goal, int bottomPadding, int padding, Rect bounds, CameraState.ViewMode viewMode, int width, int height, float density) {
        int offset = Math.max(padding, ((int) (density * 25.0f)) + bottomPadding);
        float centerX = ((bounds.exactCenterX() * 2.0f) / width) - 1.0f;
        float centerY = 1.0f - ((float) (offset * 2) / height);
        TimingInfo lookAhead = new TimingInfo(centerX, centerY);
        float zoom = getZoomLevel(viewMode);
        float maxTilt = this.viewport.getTiltForZoom(zoom);
        CameraPositionBuilder builder = CameraPosition2.newBuilder().setTarget(current);
        builder.zoom = zoom;
        // Tilt is the view mode's default, capped by the viewport's limit for this zoom.
        builder.tilt = Math.min(maxTilt, getCameraResult(viewMode).x);
        builder.bearing = GeoMath.computeBearing(current, goal);
        builder.lookAhead = lookAhead;
        return builder.build();
    }

    /**
     * Needs more than two points; the first two set the bearing before any zoom is tried.
     */
    private final void refineZoom(MapState mapState, RouteState segment, Rect bounds, CameraState.ViewMode viewMode) {
        PointSequence points = segment.getPointsAt(Float.MAX_VALUE);
        if (points == null || points.size() <= 2) {
            return;
        }
        this.fitter.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom, points.toPolyline());
        CameraPositionBuilder builder = CameraPosition2.builderFrom(mapState.getCameraPosition());
        builder.bearing = GeoMath.computeBearing(points.get(0), points.get(1));
        mapState.setCameraPosition(builder.build());
        float targetZoom = getZoomLevel(viewMode);
        float currentZoom = mapState.getCameraPosition().zoom;
        float centerY = bounds.top + ((bounds.bottom - bounds.top) / 2.0f);
        int index = -1;
        // Bisects the zoom so that the route's snapped point stays in the lower half of the bounds.
        while (true) {
            float delta = targetZoom - currentZoom;
            // The negated comparison also ends the search on a NaN gap; the search otherwise stops
            // once the zoom range is 0.01 or smaller.
            if (!(delta > 0.01f)) {
                return;
            }
            CameraPositionBuilder builder2 = CameraPosition2.builderFrom(mapState.getCameraPosition());
            // Example: currentZoom 15 and targetZoom 17 try 16; a snapped point above centerY
            // makes 16 the new upper bound, otherwise it becomes the new lower bound.
            builder2.zoom = (delta / 2.0f) + currentZoom;
            mapState.setCameraPosition(builder2.build());
            // The first pass, or an index out of range, snaps against the whole polyline; later
            // passes continue from the last matched index.
            if (index < 0 || index >= points.size()) {
                index = this.fitter.snapToPolyline(mapState, this.screenPoint);
            } else {
                index = this.fitter.snapFromIndex(mapState, index, this.screenPoint);
            }
            if (this.screenPoint.y < centerY) {
                targetZoom = mapState.getCameraPosition().zoom;
            } else {
                currentZoom = mapState.getCameraPosition().zoom;
            }
        }
    }
}
