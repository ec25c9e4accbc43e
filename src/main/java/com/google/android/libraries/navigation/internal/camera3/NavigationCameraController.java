/*
 * Drives the guided-navigation camera from header state changes: onFragmentStateChanged either
 * moves to a placemark and leaves follow mode or, through applyState, records the current segment,
 * all segments, travel mode, zoom-skip flag and target origin. The mode callbacks then read that
 * state: onOverviewMode frames the remaining route, onFollowing and computeCamera track the
 * location with the segment polylines, and onHeadingUp frames the target origin. Each builds a
 * CameraPosition2 through buildCameraParams, calls cameraUpdater.update, then animates or hands
 * off to the transition listener. Per-travel-mode distance tables bound how far the overview and
 * follow views reach.
 */
package com.google.android.libraries.navigation.internal.camera3;

import android.content.res.Resources;
import android.graphics.Point;

import androidx.core.math.MathUtils;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.PointSequence;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera2.BaseCameraAnimator;
import com.google.android.libraries.navigation.internal.camera2.CameraUpdateRequest;
import com.google.android.libraries.navigation.internal.camera2.CameraUpdates;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition3;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionResult;
import com.google.android.libraries.navigation.internal.collect.EnumMaps;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.animation.Interpolators;
import com.google.android.libraries.navigation.internal.routing3.Placemark;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.events3.NavigationEvent;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.maphost.MapHost;
import com.google.android.libraries.navigation.internal.mapview.MapViewController;
import com.google.android.libraries.navigation.internal.geometry3.ViewGeometry;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.routemodel.NavigationMode;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.navcamera.ActiveNavigationStatus;
import com.google.android.libraries.navigation.internal.navcamera.CameraCallbacks;
import com.google.android.libraries.navigation.internal.navcamera.CameraPositionFactory;
import com.google.android.libraries.navigation.internal.navcamera.CameraUpdater;
import com.google.android.libraries.navigation.internal.navcamera.NavigationStatus;
import com.google.android.libraries.navigation.internal.navcamera.RouteUpdate;
import com.google.android.libraries.navigation.internal.navcamera.StepType;
import com.google.android.libraries.navigation.internal.callback.Listener;
import com.google.android.libraries.navigation.internal.navfragment.HeaderState;
import com.google.android.libraries.navigation.internal.routeprogress.RouteState;
import com.google.android.libraries.navigation.internal.compass.CompassController;
import com.google.android.libraries.navigation.internal.viewmodel.ThreadedModel;
import com.google.android.libraries.navigation.internal.clock.FrameClock;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;

import java.util.EnumMap;
import java.util.concurrent.Executor;

public class NavigationCameraController extends AbstractCameraController implements CameraListener {
    /**
     * When false, updateFlags ignores the per-mode maximum distance and passes -1 for the segment
     * paths.
     */
    private final boolean followLocation;
    private final boolean isFrozen;
    private ActiveNavigationStatus lastCameraState;
    private final BaseCameraAnimator boundsHelper;
    private RouteState currentSegment = null;
    /**
     * Starts empty rather than null, so findSegment and buildSegmentBounds see no segments before
     * the first state change.
     */
    private RouteState[] segments = new RouteState[0];
    private Origin targetLocation;

    /**
     * Distances in meters per travel mode; a mode not put in the static block reads as null, and
     * each caller then takes its fallback path.
     */
    private static final EnumMap<TravelMode2, Float> maxZoomDistances = EnumMaps.create(TravelMode2.class);
    private static final EnumMap<TravelMode2, Float> minZoomDistances = EnumMaps.create(TravelMode2.class);
    private static final EnumMap<TravelMode2, Float> maxZoomDistanceLimits = EnumMaps.create(TravelMode2.class);
    /**
     * Copied from the navigation event; when set, buildSegmentBounds returns no polylines.
     */
    private boolean skipZoom;

    static {
        // Follow-mode reach: 50 km for the driving-type modes, 12 km for cycling, 3 km for
        // walking.
        maxZoomDistances.put(TravelMode2.DRIVE, Float.valueOf(50000.0f));
        maxZoomDistances.put(TravelMode2.TAXICAB, Float.valueOf(50000.0f));
        maxZoomDistances.put(TravelMode2.TWO_WHEELER, Float.valueOf(50000.0f));
        maxZoomDistances.put(TravelMode2.BICYCLE, Float.valueOf(12000.0f));
        maxZoomDistances.put(TravelMode2.WALK, Float.valueOf(3000.0f));
        // Lower clamp for the overview distance, and its fallback when no segment matches the
        // route.
        minZoomDistances.put(TravelMode2.DRIVE, Float.valueOf(250.0f));
        minZoomDistances.put(TravelMode2.TAXICAB, Float.valueOf(250.0f));
        minZoomDistances.put(TravelMode2.TWO_WHEELER, Float.valueOf(250.0f));
        minZoomDistances.put(TravelMode2.BICYCLE, Float.valueOf(100.0f));
        minZoomDistances.put(TravelMode2.WALK, Float.valueOf(50.0f));
        // Upper clamp for the overview distance; a computed 1600 m while walking is clamped to 500
        // m.
        maxZoomDistanceLimits.put(TravelMode2.DRIVE, Float.valueOf(2500.0f));
        maxZoomDistanceLimits.put(TravelMode2.TAXICAB, Float.valueOf(2500.0f));
        maxZoomDistanceLimits.put(TravelMode2.TWO_WHEELER, Float.valueOf(2500.0f));
        maxZoomDistanceLimits.put(TravelMode2.BICYCLE, Float.valueOf(1000.0f));
        maxZoomDistanceLimits.put(TravelMode2.WALK, Float.valueOf(500.0f));
    }

    /**
     * Leaves follow mode first, then re-centers on newCenter at the current zoom within the
     * display bounds. It always returns true, so applyState returns right after any move it makes
     * here.
     */
    public boolean moveToLocation(LatLng2 newCenter, boolean animated) {
        resetToFreeMovement();
        CameraUpdateRequest update = CameraUpdates.fromTargetRect(newCenter, this.cameraManager.getMapState().getCameraPosition().zoom, this.displayProvider.getBounds());
        // animated maps to duration 0 and non-animated to -1.
        update.duration = animated ? 0 : -1;
        update.interpolator = accelerateDecelerateInterpolator;
        applyRequest(update, null);
        return true;
    }

    public void buildPath() {
        disableFollowMode();
    }

    @Override
    protected final CameraPosition2 buildTarget() {
        // Returns null without an active route update or when that update has no points; past that
        // check currentSegment must be set.
        RouteUpdate target = this.activeCamera;
        if (target == null) {
            return null;
        }
        ImmutableList<IntPoint3> segmentPoints = target.points;
        if (segmentPoints.isEmpty()) {
            return null;
        }
        RouteState state = Checks.checkNotNull(this.currentSegment);
        Point size = this.displayProvider.getSize();
        CameraPosition2 pos;
        // Inspecting results without a location frames only the points and location; other steps
        // also fit the segment path up to 1000 m ahead.
        if (this.activeCamera.stepType == StepType.INSPECT_RESULTS_ON_MAP_WITHOUT_LOCATION) {
            pos = buildCameraParams().create(segmentPoints, this.activeCamera.location, this.displayProvider.getBounds(), size.x, size.y, this.resources.getDisplayMetrics().density);
            if (pos != null) {
                this.cameraUpdater.update();
            }
            return pos;
        }
        PointSequence targetSegment = computeSegmentTarget(1000.0f, state);
        pos = buildCameraParams().create(segmentPoints, this.activeCamera.location, targetSegment, this.displayProvider.getBounds(), size.x, size.y, this.resources.getDisplayMetrics().density);
        if (pos != null) {
            this.cameraUpdater.update();
        }
        return pos;
    }

    @Override
    public final void getCameraType() {
        // Forces free movement and refreshes the camera with that mode.
        this.currentMode = StepType.FREE_MOVEMENT;
        refreshCamera();
    }

    /**
     * Falls back to the route's default path when the state has no points for this distance.
     */
    private static PointSequence computeSegmentTarget(float distance, RouteState state) {
        PointSequence r = state.getPointsAt(distance);
        return r != null ? r : state.route.getDefaultPath();
    }

    private final CameraPosition2 updateFlags() {
        ImmutableList<PointSequence> segmentBounds;
        // A missing table entry gives -1, the same value passed when following is off.
        Float aFloat = maxZoomDistances.get(this.travelMode);
        float f = aFloat != null ? aFloat.floatValue() : -1.0f;
        if (this.followLocation) {
            segmentBounds = buildSegmentBounds(f);
        } else {
            segmentBounds = buildSegmentBounds(-1.0f);
        }
        return buildCameraRequest(true, segmentBounds);
    }

    @Override
    protected final void onOverviewMode(boolean smooth) {
        float distance;
        // Requires an ActiveNavigationStatus stored earlier by applyState.
        ActiveNavigationStatus status = Checks.checkNotNull(this.lastCameraState);
        Route route = status.route;
        float remainingDistance = status.remainingDistance;
        RouteState state = findSegment(route);
        Float aFloat = minZoomDistances.get(this.travelMode);
        Float zoomLevel = this.zoom;
        // Distance priority: explicit zoom, then the matching segment's remaining distance, then
        // the mode minimum, then 0. For the zoom case, zoom 16 divides by 2^16 = 65536, giving
        // about 611 m.
        if (zoomLevel != null) {
            // Converts the zoom level into a view distance in meters.
            distance = (float) (4.003023642389422E07 / Math.pow(2.0, zoomLevel.floatValue()));
        } else if (state != null) {
            // Example for DRIVE: remaining 10000, totalDistance 20000 and offset 14000 give (10000
            // - 6000) / 4 = 1000 m, inside the clamp range of 250 to 2500.
            distance = (remainingDistance - (route.totalDistance - state.offset)) / 4.0f;
            Float aFloat2 = maxZoomDistanceLimits.get(this.travelMode);
            if (aFloat != null && aFloat2 != null) {
                distance = MathUtils.clamp(distance, aFloat.floatValue(), aFloat2.floatValue());
            }
        } else if (aFloat != null) {
            distance = aFloat;
        } else {
            distance = 0.0f;
        }
        Point size = this.displayProvider.getSize();
        CameraPosition2 target = buildCameraParams().create(route, remainingDistance, distance, this.displayProvider.getBounds(), size.x, size.y, this.resources.getDisplayMetrics().density);
        if (target == null) {
            return;
        }
        CameraPositionBuilder builder = CameraPosition2.builderFrom(target);
        CameraPosition2 pos = this.cameraManager.getMapState().getCameraPosition();
        // Each false flag keeps that part of the current camera; with useZoom set, an explicit
        // zoom overrides the computed one.
        if (!status.useBearing) {
            builder.bearing = pos.bearing;
        }
        if (!status.useLocation) {
            builder.setTarget(pos.target);
        }
        if (!status.useZoom) {
            builder.zoom = pos.zoom;
        } else if (this.zoom != null) {
            builder.zoom = this.zoom;
        }
        CameraPosition2 pos2 = builder.build();
        this.cameraUpdater.update();
        if (this.isFrozen) {
            this.transitionController.onEvent();
        } else {
            // smooth gives duration 0; otherwise the move takes 750 with the standard
            // interpolator.
            animateWith(this.boundsHelper, pos2, smooth ? 0 : 750, Interpolators.standardInterpolator);
        }
    }

    @Override
    protected final void onFollowing(boolean smooth) {
        // Null means no camera could be built, and nothing is updated.
        CameraPosition2 newCamera = updateFlags();
        if (newCamera != null) {
            this.cameraUpdater.update();
            if (this.isFrozen) {
                this.transitionController.onEvent();
            } else {
                animateTo(smooth, newCamera, accelerateDecelerateInterpolator, null);
            }
        }
    }

    @Override
    protected final void onHeadingUp(boolean smooth) {
        // Requires the origin stored from the last header state by applyState.
        Origin origin = Checks.checkNotNull(this.targetLocation);
        Point size = this.displayProvider.getSize();
        CameraPosition2 target = buildCameraParams().create(origin, this.displayProvider.getBounds(), size.x, size.y);
        this.cameraUpdater.update();
        if (this.isFrozen) {
            this.transitionController.onEvent();
        } else {
            moveTo(smooth, target);
        }
    }

    /**
     * Matches by reference identity rather than equals, so only the same Route object is found.
     */
    private final RouteState findSegment(Route route) {
        for (RouteState segment : this.segments) {
            Route r = segment.route;
            if (r == route) {
                return segment;
            }
        }
        return null;
    }

    private final ImmutableList<PointSequence> buildSegmentBounds(float maxZoomOutDistance) {
        // mapStyle holds the latest location; without it no polylines are produced.
        if (this.mapStyle == null) {
            return ImmutableList.empty();
        }
        if (this.segments != null) {
            RouteState[] routeStateArr = this.segments;
            if (routeStateArr.length != 0 && !this.skipZoom) {
                ImmutableListBuilder<PointSequence> builder = ImmutableList.builder();
                for (RouteState state : this.segments) {
                    // Each segment contributes its path up to maxZoomOutDistance, or its route's
                    // default path when it has none.
                    builder.add(computeSegmentTarget(maxZoomOutDistance, state));
                }
                return builder.build();
            }
        }
        return ImmutableList.empty();
    }

    @Override
    public CameraPositionResult computeCamera(boolean smooth) {
        CameraPositionResult cameraPosition;
        // Without a location there is nothing to center on, so EMPTY is returned.
        if (this.mapStyle == null) {
            return CameraPositionResult.EMPTY;
        }
        Point size = this.displayProvider.getSize();
        CameraPositionFactory cameraPositionFactory = buildCameraParams();
        LocationUpdate2 location = this.mapStyle;
        RouteState currentSegment = this.currentSegment;
        // The segment's origin is passed only when a segment exists, otherwise null.
        cameraPosition = cameraPositionFactory.create(location, currentSegment != null ? currentSegment.origin : null, currentSegment, this.displayProvider.getBounds(), this.zoom, size.x, size.y, this.resources.getDisplayMetrics().density);
        CameraPosition3 cameraPosition2 = cameraPosition.getPosition();
        cameraPosition2.toCameraUpdate(this.mapStyle.getLatLng(), this.mapStyle.getBearing());
        this.cameraUpdater.update();
        if (this.isFrozen) {
            Listener listener = this.transitionController;
            cameraPosition2.toCameraUpdate(this.mapStyle.getLatLng(), this.mapStyle.getBearing());
            listener.onEvent();
        } else {
            setCameraOption(smooth, cameraPosition2);
        }
        return cameraPosition;
    }

    /**
     * A placemark moves the camera to its coordinates when it has any; no placemark notifies
     * listeners instead. Both paths then leave follow mode and lock the camera.
     */
    private final void handleRouteUpdate(Placemark placemark) {
        if (placemark != null) {
            LatLng2 center = placemark.getCoordinates();
            if (center != null) {
                moveToLocation(center, true);
            }
        } else {
            notifyListeners();
        }
        buildPath();
        lockCamera();
    }

    public void onFragmentStateChanged(HeaderState target, HeaderState lastState) {
        // The trace scope is closed on both success and failure; an error while closing during a
        // throw is attached to the original exception instead of replacing it.
        TraceScope traceScopeBegin = Tracing.begin("NavigationCameraController.onFragmentStateChanged");
        try {
            if (target.navigationEvent == null) {
                handleRouteUpdate(target.placemark);
            } else {
                applyState(target);
            }
            if (traceScopeBegin != null) {
                traceScopeBegin.close();
            }
        } catch (Throwable th) {
            if (traceScopeBegin != null) {
                try {
                    traceScopeBegin.close();
                } catch (Throwable th2) {
                    ThrowableSuppressor2.addSuppressedException(th, th2);
                }
            }
            throw th;
        }
    }

    /**
     * The status is kept only when it is an ActiveNavigationStatus, which onOverviewMode later
     * requires.
     */
    private final void applyState(HeaderState headerState) {
        NavigationEvent event = headerState.navigationEvent;
        if (event == null) {
            return;
        }
        NavigationStatus status = headerState.status;
        if (status instanceof ActiveNavigationStatus) {
            this.lastCameraState = (ActiveNavigationStatus) status;
        }
        // For location-based events with an end point, moving there ends handling before any
        // segment state is stored.
        if (event.usesLocation) {
            Route route = event.routeInfo.getRouteState().route;
            LatLng2 endPoint = route.getPathInfo().getEndPoint();
            if (endPoint != null && moveToLocation(endPoint, status.animated)) {
                return;
            }
        }
        // travelMode is set before the overloaded applyState below, which receives it along with
        // the request type.
        this.currentSegment = event.routeInfo.getRouteState();
        this.segments = event.getRouteStates();
        this.travelMode = this.currentSegment.route.travelMode;
        this.skipZoom = event.skipZoom;
        this.targetLocation = headerState.origin;
        applyState(headerState, this.travelMode, event.requestType);
    }

    /**
     * Starts unfrozen, with the overview animator bound to the given map host.
     */
    public NavigationCameraController(Listener transitionController, CameraUpdater cameraUpdater, NavState mapPresenterController, ViewBinderProvider placemarkController, MapHost googleMapImpl, Resources resources, MapViewController mapViewController, ViewGeometry tracker, ThreadedModel mainThread, FrameClock clock, Executor executor, MapTapDispatcher camController, CompassController compassControl, CameraRefresher snapshotProvider, boolean followLocation, boolean allowTilt, boolean allowRotate, CameraCallbacks listener) {
        super(resources, mapViewController, tracker, clock, executor, camController, compassControl, mainThread, snapshotProvider, transitionController, cameraUpdater, mapPresenterController, placemarkController, NavigationMode.GUIDED_NAV, false, false, listener);
        this.followLocation = followLocation;
        this.boundsHelper = new BaseCameraAnimator(googleMapImpl);
        this.isFrozen = false;
    }
}
