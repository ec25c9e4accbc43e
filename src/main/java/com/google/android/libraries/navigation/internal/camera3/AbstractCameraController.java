/*
 * Turns camera updates from navigation into map camera moves. applyState stores the step's travel
 * mode, style, active camera and path points, decides whether the camera mode changed, and updates
 * the rotation and tilt flags in the shared state controller. It then calls updateCamera and
 * passes the resulting message to the camera sink. updateCamera picks subclass hooks, route
 * following or path framing by the current StepType, and each route ends in dispatchCameraMove,
 * which moves the map only when the target differs from the current position. onAttach registers
 * with the event source and compass, and onDetach undoes both and falls back to free movement.
 */
package com.google.android.libraries.navigation.internal.camera3;

import android.animation.TimeInterpolator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.aak.FloatUtils;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.navevents.CameraEvent;
import com.google.android.libraries.navigation.internal.geometry3.ViewGeometry;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.messages6.CameraState;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.el.LocationUpdate2;
import com.google.android.libraries.navigation.internal.fd.CameraStateController;
import com.google.android.libraries.navigation.internal.fd.TravelModeMapper;
import com.google.android.libraries.navigation.internal.fm.CameraUpdate;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.jj.TraceScope;
import com.google.android.libraries.navigation.internal.jj.Tracing;
import com.google.android.libraries.navigation.internal.route.ViewBinderProvider;
import com.google.android.libraries.navigation.internal.pd.MapDelegate;
import com.google.android.libraries.navigation.internal.pe.MapType;
import com.google.android.libraries.navigation.internal.camera2.AnimationRequest;
import com.google.android.libraries.navigation.internal.camera2.MoveRequest;
import com.google.android.libraries.navigation.internal.camera2.MoveRequestFactory;
import com.google.android.libraries.navigation.internal.pv.MoveListener;
import com.google.android.libraries.navigation.internal.pw.CameraMessage;
import com.google.android.libraries.navigation.internal.pw.CameraOption;
import com.google.android.libraries.navigation.internal.pw.CameraPosition2;
import com.google.android.libraries.navigation.internal.qa.EventSource;
import com.google.android.libraries.navigation.internal.qa.InteractionEvent;
import com.google.android.libraries.navigation.internal.rh.OverlayMode;
import com.google.android.libraries.navigation.internal.routemodel.NavigationMode;
import com.google.android.libraries.navigation.internal.vh.ActiveCamera;
import com.google.android.libraries.navigation.internal.vh.CameraConfig;
import com.google.android.libraries.navigation.internal.vh.CameraSink;
import com.google.android.libraries.navigation.internal.vh.CameraStep;
import com.google.android.libraries.navigation.internal.vh.InspectStep;
import com.google.android.libraries.navigation.internal.vh.ListStep;
import com.google.android.libraries.navigation.internal.vh.LogUtils;
import com.google.android.libraries.navigation.internal.vh.RouteLocation;
import com.google.android.libraries.navigation.internal.vh.StepType;
import com.google.android.libraries.navigation.internal.vi.TransitionController;
import com.google.android.libraries.navigation.internal.vj.CameraListener;
import com.google.android.libraries.navigation.internal.vj.CompassSource;
import com.google.android.libraries.navigation.internal.vj.OrientationMode;
import com.google.android.libraries.navigation.internal.viewmodel.Lifecycle2;
import com.google.android.libraries.navigation.internal.viewmodel.ViewBase;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * An abstract base class for camera controllers that encapsulates higher level camera animations.
 */
public abstract class AbstractCameraController
    implements EventSource.ComponentListener, Lifecycle2 {

  /**
   * Shared by every instance and used as the easing for follow-camera moves in followCamera.
   */
  public static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator =
      new AccelerateDecelerateInterpolator();

  /**
   * Swapped in by animateTo in place of the caller's interpolator whenever a long animation is
   * needed.
   */
  private static final LinearInterpolator linearInterpolator = new LinearInterpolator();

  /**
   * The zoom applyState forces whenever an update turns heading-up on, whatever zoom the step
   * carries.
   */
  private static final Float defaultZoom = 15.5f;

  /**
   * Built once in the constructor from the navigation state and the camera viewport, then reused
   * by buildCameraParams for every framing request.
   */
  private final PassPointConverter calculator;
  private final CameraStateController stateController;
  public final ViewGeometry displayProvider;
  private final EventSource lifecycleRegistry;
  private final Executor executor;
  private final CompassSource compassSource;
  public final TransitionController transitionController;
  public final MapDelegate cameraManager;
  public final CameraSink cameraUpdater;
  public final Resources resources;
  private final JsonUtils callbacks;
  private final ViewBase fallbackController;
  private final HawaiiYawHandler interpolationHelper;
  /**
   * The same instance must be passed to compassSource.register and unregister, so it is created
   * once per controller.
   */
  private final CameraListener listener = new CameraListenerAdapter(this);

  protected AbstractCameraController(
      Resources resources,
      MapDelegate cameraManager,
      ViewGeometry displayProvider,
      CameraStateController stateController,
      Executor executor,
      EventSource lifecycleRegistry,
      CompassSource compassSource,
      ViewBase fallbackController,
      JsonUtils callbacks,
      TransitionController transitionController,
      CameraSink cameraUpdater,
      NavState navState,
      ViewBinderProvider viewBinderProvider,
      NavigationMode navigationMode,
      boolean followOverview,
      boolean skipAnimation,
      CameraConfig inCarCameraConfig) {
    // Delegates to the private constructor with a new HawaiiYawHandler, so each controller gets
    // its own handler.
    this(
        resources, cameraManager, displayProvider, stateController, executor, lifecycleRegistry,
        compassSource, fallbackController, callbacks, transitionController, cameraUpdater, navState,
        viewBinderProvider, navigationMode, followOverview, skipAnimation, new HawaiiYawHandler(),
        inCarCameraConfig);
  }

  private AbstractCameraController(
      Resources resources,
      MapDelegate cameraManager,
      ViewGeometry displayProvider,
      CameraStateController stateController,
      Executor executor,
      EventSource lifecycleRegistry,
      CompassSource compassSource,
      ViewBase fallbackController,
      JsonUtils callbacks,
      TransitionController transitionController,
      CameraSink cameraUpdater,
      NavState navState,
      ViewBinderProvider viewBinderProvider,
      NavigationMode navigationMode,
      boolean followOverview,
      boolean skipAnimation,
      HawaiiYawHandler interpolationHelper, CameraConfig inCarCameraConfig) {
    this.cameraManager = cameraManager;
    this.displayProvider = displayProvider;
    this.stateController = stateController;
    this.executor = executor;
    this.lifecycleRegistry = lifecycleRegistry;
    this.compassSource = compassSource;
    this.fallbackController = fallbackController;
    this.resources = resources;
    this.callbacks = callbacks;
    this.transitionController = transitionController;
    this.cameraUpdater = cameraUpdater;
    this.interpolationHelper = interpolationHelper;
    // Both modes start as FREE_MOVEMENT, so updateCamera never reads a null mode and the first
    // applyState always sees a change unless its step is free movement.
    currentMode = StepType.FREE_MOVEMENT;
    previousMode = StepType.FREE_MOVEMENT;
    // Reads cameraManager.getCamera() and navState.getRouteState() at construction time, so both
    // must already be available when a subclass is built.
    this.calculator = new PassPointConverter(
        navState, viewBinderProvider, navigationMode, cameraManager.getCamera().viewport, inCarCameraConfig, navState.getRouteState().routeSource);
    this.followOverview = followOverview;
    this.skipAnimation = skipAnimation;
  }

  /**
   * Set to true by the first InteractionEvent type and cleared by the next two types, or by
   * onAttach; while it is true, updateCamera moves nothing and returns CameraMessage.EMPTY.
   */
  private boolean userInteracting;
  
  /**
   * When true, applyState turns an OVERVIEW step into FOLLOWING with no fixed orientation.
   */
  private final boolean followOverview;
  
  /**
   * When true, follow and path modes reset the transition controller instead of moving the camera,
   * and updateCamera treats no transition as pending.
   */
  private final boolean skipAnimation;
  
  private boolean headingUp;

  /**
   * Starts true and is not changed anywhere in this class, so only headingUp and following
   * currently lock rotation through updateFlags.
   */
  private boolean tiltAllowed = true;
  
  private CameraState.CameraType requestedCameraType;

  /**
   * Set from each changed step; null means the compass decides north-up in isNorthUp.
   */
  private OrientationMode mapOrientation;
  
  public ActiveCamera activeCamera;
  /**
   * Replaced on every applyState: it holds a ListStep's points, otherwise the empty list, which
   * makes buildPathTarget return null.
   */
  private ImmutableList<RouteLocation> pathPoints = ImmutableList.of();

  /**
   * Its ordinal picks the branch in updateCamera, so reordering StepType constants changes which
   * mode gets which behavior.
   */
  public StepType currentMode;

  public Float zoom;

  public LocationUpdate2 mapStyle;

  public TravelMode2 travelMode;

  /**
   * Records the mode of the last updateCamera call, so the FOLLOWING branch can tell whether it is
   * coming from OVERVIEW.
   */
  private StepType previousMode;

  public boolean forceUpdate = false;

  /**
   * An explicit orientation from the last changed step takes priority: NORTH_UP and OVERVIEW give
   * true and any other value gives false. Only when no orientation is set does the compass decide.
   */
  public final boolean isNorthUp() {
    if (this.mapOrientation != null) {
      return this.mapOrientation == OrientationMode.NORTH_UP
          || this.mapOrientation == OrientationMode.OVERVIEW;
    }
    return compassSource.isNorthUp();
  }

  @Override
  public void onAttach() {
    this.userInteracting = false;
    this.lifecycleRegistry.register(this, executor);
    this.compassSource.register(listener);
  }

  @Override
  public void onDetach() {
    this.lifecycleRegistry.unregister(this);
    this.compassSource.unregister(listener);
    resetToFreeMovement();
  }

  
  /**
   * Called by updateCamera only for the first StepType constant, and its result is the message
   * dispatched to the camera sink.
   */
  public abstract CameraMessage computeCamera(boolean animate);

  protected void onFollowing(boolean animate) {}

  protected void onHeadingUp(boolean animate) {}
  
  protected void onOverviewMode(boolean animate) {}

  /**
   * Supplies the target for the two follow-camera modes; returning null makes followCamera do
   * nothing.
   */
  protected abstract CameraPosition2 buildTarget();

  /**
   * Locks rotation unconditionally, unlike updateFlags, which derives the lock from the current
   * mode.
   */
  final void setTransitionLock() {
    stateController.edit().setRotationLocked(true);
  }

  /**
   * Returns null both when there are no path points and when no point has a route. For example,
   * three points with a null route each give null, and animateCameraPath then shows the fallback.
   */
  private CameraPosition2 buildPathTarget() {
    if (pathPoints.isEmpty()) {
      return null;
    }
    List<MapPoint> points = Lists.newList(pathPoints.size());
    for (RouteLocation location : pathPoints) {
      MapPoint point = toMapPoint(location);
      if (point != null) {
        points.add(point);
      }
    }
    if (points.isEmpty()) {
      return null;
    }
    return buildCameraRequest(false, points);
  }

  /**
   * Heading-up, north-up, the satellite map type and walking travel mode all feed the same
   * calculator, so a change to any of them changes the framing.
   */
  protected final LogUtils buildCameraParams() {
    return calculator.build(
        getCameraType(),
        cameraManager.getMapType(MapType.SATELLITE),
        travelMode == TravelMode2.WALK);
  }

  /**
   * Heading-up wins over north-up, and north-up wins over the requested type. For example, with
   * headingUp false, the compass not north-up and requestedCameraType null or UNKNOWN_CAMERA_TYPE,
   * the result is CAMERA_3D.
   */
  private CameraState.CameraType getCameraType() {
    if (headingUp) {
      return CameraState.CameraType.CAMERA_2D_HEADING_UP;
    }
    if (isNorthUp()) {
      return CameraState.CameraType.CAMERA_2D_NORTH_UP;
    }
    return requestedCameraType != null
            && !CameraState.CameraType.UNKNOWN_CAMERA_TYPE.equals(requestedCameraType)
        ? requestedCameraType
        : CameraState.CameraType.CAMERA_3D;
  }

  /**
   * Recomputed after each mode change in applyState, so it reflects the mode and heading just
   * stored.
   */
  private void updateFlags() {
    stateController.edit()
        .setRotationLocked(headingUp || currentMode.isFollowing() || !tiltAllowed);
  }

  protected final void disableFollowMode() {
    stateController.setOverlay(OverlayMode.OFF);
  }

  protected final void notifyListeners() {
    if (callbacks != null) {
      callbacks.onChanged();
    }
  }

  public void setTravelMode(TravelMode2 travelMode2) {
    stateController.edit().setTravelMode(TravelModeMapper.toMode(travelMode2));
  }

  /**
   * Clearing mapOrientation makes isNorthUp fall back to the compass again.
   */
  final void resetToFreeMovement() {
    currentMode = StepType.FREE_MOVEMENT;
    mapOrientation = null;
    disableFollowMode();
  }

  /**
   * Event types past the first three leave the flag as it was.
   */
  private void updateInteractionState(InteractionEvent interactionEvent) {
    // The first event kind starts an interaction, the next two end it.
    int ordinal = interactionEvent.type.ordinal();
    if (ordinal != 0) {
      if (ordinal == 1 || ordinal == 2) {
        this.userInteracting = false;
      }
      return;
    }
    this.userInteracting = true;
  }

  /**
   * Does nothing when no active camera is stored or it has ended, so a finished camera session
   * cannot move the map. The cameraUpdater is reset before the skipAnimation check, so it is
   * cleared even when no move follows.
   */
  private void followCamera(StepType stepType, boolean animate) {
    ActiveCamera activeCamera = this.activeCamera;
    if (activeCamera == null || activeCamera.ended) {
      return;
    }
    CameraPosition2 target = buildTarget();
    if (target == null) {
      return;
    }
    cameraUpdater.reset();
    if (skipAnimation) {
      transitionController.reset();
      return;
    }
    animateTo(animate, target, accelerateDecelerateInterpolator, activeCamera.callback);
  }

  /**
   * Maps animate=true to a duration of 0 and animate=false to -1, with no interpolator and no
   * callback.
   */
  protected final void moveTo(boolean animate, CameraPosition2 target) {
    dispatchCameraMove(target, animate ? 0 : -1, null, null);
  }
  
  /**
   * With animate true, the move uses duration 0 and no interpolator. Otherwise, when
   * HawaiiYawHandler says the jump from the current position needs a long animation, it uses
   * duration 1600 with the linear interpolator, and if not, duration -1 with the caller's
   * interpolator.
   */
  final void animateTo(boolean animate, CameraPosition2 target,
      TimeInterpolator interpolation,
      MoveListener callback) {
    if (animate) {
      dispatchCameraMove(target, 0, null, callback);
    } else {
      int duration;
      if (HawaiiYawHandler.needsLongAnimation(target, cameraManager.getCamera().getPosition())) {
        duration = 1600;
        interpolation = linearInterpolator;
      } else {
        duration = -1;
      }
      dispatchCameraMove(target, duration, interpolation, callback);
    }
  }

  /**
   * The stored travel mode is always replaced, but mapStyle is replaced only by a non-null value,
   * so a null keeps the previous style.
   */
  protected final void applyState(CameraUpdate state, TravelMode2 travelMode2, LocationUpdate2 mapStyle) {
    TraceScope traceScope = Tracing.begin("AbstractCameraController.updateInternalState");
    try {
      this.travelMode = travelMode2;
      if (mapStyle != null) {
        this.mapStyle = mapStyle;
      }
      setTravelMode(travelMode2);
      // Switches the state controller off on every update, before any mode logic runs.
      stateController.edit()
          .setEnabled(false);
      CameraStep step = state.step;
      // A step that is not an ActiveCamera leaves the previous active camera in place.
      if (step instanceof ActiveCamera) {
        activeCamera = (ActiveCamera) step;
      }
      if (step instanceof ListStep) {
        pathPoints = ((ListStep) step).points;
      } else {
        pathPoints = ImmutableList.of();
      }
      // Inspecting a point on the route needs an InspectStep.
      if (step.type != StepType.INSPECT_POINT_ON_ROUTE || step instanceof InspectStep) {
        // zoomEquals is true when the step's zoom differs from the stored zoom, so a
        // heading-keeping step with a new zoom counts as a change even if its type is the same.
        boolean keepsHeading = step.type.keepsHeading();
        boolean zoomEquals = !FloatUtils.approxEquals(step.getZoom(), zoom);
        
        // If the type, heading-up flag and orientation all match and the zoom check does not fire,
        // mode state is left alone, but the camera is still recomputed and dispatched below.
        if (currentMode != step.type || (keepsHeading && zoomEquals) || headingUp != state.headingUp
            || mapOrientation != step.orientation) {
          currentMode = step.type;
          mapOrientation = step.orientation;
          if (currentMode == StepType.OVERVIEW && followOverview) {
            currentMode = StepType.FOLLOWING;
            mapOrientation = null;
          }
          headingUp = state.headingUp;
          boolean following = currentMode == StepType.FOLLOWING;
          
          // Heading-up forces the default zoom. Otherwise a heading-keeping step sets its own
          // zoom, and any other step keeps the stored zoom.
          if (headingUp) {
            zoom = defaultZoom;
          } else if (keepsHeading) {
            zoom = step.getZoom();
          }
          if (!following) {
            disableFollowMode();
          }
          
          updateFlags();
          // The tilt is set after updateFlags so it follows the new rotation lock.
          if (headingUp) {
            stateController.edit().setTilt(0.65f);
          }
        }
        // Uses the step's own animated flag, so callers cannot override whether this update
        // animates.
        CameraMessage message = updateCamera(step.animated);
        cameraUpdater.dispatch(message);
      }
    } catch (Throwable throwable) {
      // Closes the trace scope on failure and attaches any close error to the original throwable,
      // which is then rethrown.
      if (traceScope != null) {
        try {
          traceScope.close();
        } catch (Throwable throwable2) {
          ThrowableSuppressor.addSuppressed(throwable, throwable2);
        }
      }
      throw throwable;
    }
    if (traceScope != null) {
      traceScope.close();
    }
  }

  public final void setTilt(Float tilt) {}

  /**
   * Always recomputes without animation; it shares this object's lock with updateCamera.
   */
  public final synchronized void refreshCamera() {
    CameraMessage message = updateCamera(false);
    cameraUpdater.dispatch(message);
  }

  private final synchronized CameraMessage updateCamera(boolean animate) {
    TraceScope traceScope = Tracing.begin("AbstractCameraController.updateCamera");
    CameraMessage message;
    try {
      if (userInteracting) {
        message = CameraMessage.EMPTY;
      } else {
        // A transition counts as pending only when the camera reports mode 6 and animations are
        // not skipped.
        boolean transition =
            cameraManager.getCamera().mode == 6
                && !skipAnimation;
        // Modes are dispatched by their position in StepType.
        int ordinal = currentMode.ordinal();
        // For the first StepType constant the subclass builds the message itself. Every other mode
        // runs its side effect and returns a generic message built from the mode.
        if (ordinal == 0) {
          previousMode = currentMode;
          message = computeCamera(animate);
        } else {
          switch (ordinal) {
            case 2:
              // When a transition is pending right after OVERVIEW, the following hook is skipped
              // so the move into following mode is not interrupted.
              if (transition && previousMode == StepType.OVERVIEW) {
                break;
              }
              onFollowing(animate);
              break;
            case 3:
              onHeadingUp(animate);
              break;
            case 4:
            case 5:
              // Both follow-camera modes wait while a transition is pending.
              if (!transition) {
                followCamera(currentMode, animate);
              }
              break;
            case 6:
              onOverviewMode(animate);
              break;
            case 7:
              animateCameraPath(animate);
              break;
            default:
              break;
          }
          // Updated only after the branch has run, so the OVERVIEW check above sees the mode of
          // the previous call.
          previousMode = currentMode;
          message = CameraMessage.builder()
                  .setStep(SearchRouteCallback.fromStep(currentMode))
                  .setViewMode(CameraState.ViewMode.UNKNOWN_VIEW_MODE)
                  .setCameraOption(CameraOption.builder().build())
                  .setCameraType(CameraEvent.CameraType.UNKNOWN_CAMERA_TYPE)
                  .build();
        }
      }
    } catch (Throwable throwable) {
      if (traceScope != null) {
        try {
          traceScope.close();
        } catch (Throwable throwable2) {
          ThrowableSuppressor.addSuppressed(throwable, throwable2);
        }
      }
      throw throwable;
    }
    if (traceScope != null) {
      traceScope.close();
    }
    return message;
  }

  protected final void setCameraOption(boolean animate, CameraOption options) {
    stateController.applyOption(options, animate);
  }

  /**
   * With no path target, the fallback view is shown instead of leaving the camera still.
   */
  private void animateCameraPath(boolean animate) {
    CameraPosition2 target = buildPathTarget();
    if (target == null) {
      fallbackController.showFallback();
      return;
    }
    cameraUpdater.reset();
    if (skipAnimation) {
      transitionController.reset();
      return;
    }
    // The path move passes no interpolator and no callback to animateTo.
    animateTo(animate, target, null, null);
  }

  @Override
  public void onCameraTick(Bundle bundle) {
    if (callbacks != null) {
      throw new NoSuchMethodError();
    }
  }

  @Override
  public void onCameraTickListener() {}

  /** Triggered when the configuration is changed. */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Recomputes with animation after a configuration change, since the display size used for
    // framing may have changed.
    CameraMessage updateCameraResult = updateCamera(true);
    cameraUpdater.dispatch(updateCameraResult);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    if (callbacks != null) {
      throw new NoSuchMethodError();
    }
  }

  @Override
  public final void updateInteractionEvent(InteractionEvent interactionEvent) {
    updateInteractionState(interactionEvent);
  }

  public final void setZoom(Float zoom) {
    this.zoom = zoom;
  }

  public final void setRequestedCameraType(CameraState.CameraType cameraType) {
    this.requestedCameraType = cameraType;
  }
  /**
   * Points without a route give null and are dropped by buildPathTarget. The y coordinate is
   * offset by one after the route conversion.
   */
  private static MapPoint toMapPoint(RouteLocation point) {
    Route route2 = point.route;
    if (route2 == null) {
      return null;
    }
    return new MapPoint(
        route2.levelIndex,
        route2.xOf(point.x),
        route2.yOf(point.y) + 1);
  }

  /**
   * The stored mapStyle goes to the builder only when animate is true, and null otherwise. Display
   * size, bounds and density are read at call time, so the framing follows the current screen.
   */
  final CameraPosition2 buildCameraRequest(boolean animate, List<MapPoint> route) {
    if (route.isEmpty()) {
      return null;
    }
    Point displaySize = displayProvider.getSize();
    return buildCameraParams()
        .build(
            animate ? mapStyle : null,
            route,
            displayProvider.getBounds(),
            displaySize.x,
            displaySize.y,
            resources.getDisplayMetrics().density,
            false);
  }
  
  public void move(MoveRequest request, MoveListener callback) {
    cameraManager.move(request, callback);
  }

  /**
   * Animates from wherever the camera is at call time, not from the last requested target.
   */
  final void animateWith(AnimationRequest animationRequest, CameraPosition2 newCameraPosition,
      int durationMs, TimeInterpolator interpolation) {
    CameraPosition2 previousCameraPosition = cameraManager.getCamera().getPosition();
    animationRequest.setFromTo(previousCameraPosition, newCameraPosition);
    animationRequest.setDuration(durationMs);
    animationRequest.setInterpolator(interpolation);
    cameraManager.animate(animationRequest);
  }

  /**
   * A null target is ignored. A target equal to the current position sends no move, so the
   * callback is not handed on at all.
   */
  private void dispatchCameraMove(CameraPosition2 target, int duration, TimeInterpolator interpolation,
      MoveListener callback) {
    if (target == null) {
      return;
    }
    CameraPosition2 position = cameraManager.getCamera().getPosition();
    if (!target.equals(position)) {
      MoveRequest request = MoveRequestFactory.create(target);
      request.duration = duration;
      request.interpolator = interpolation;
      move(request, callback);
    }
  }

}
