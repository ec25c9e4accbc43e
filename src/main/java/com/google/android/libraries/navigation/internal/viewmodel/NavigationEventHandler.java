/*
 * Filters map gestures and event-bus events through a MapConfig check and forwards the ones that
 * pass to a MapControls target. register hooks this object into the MapTapDispatcher, using the
 * supplied executor for five listener kinds, and subscribes it to the bus through
 * EventSubscriber2; unregister undoes both and should be paired with it. Touch phases share the
 * pending camera snapshot fields: the first finger down records the camera, and a terminal phase
 * compares against that record to report tap tolerance and zoom change. Every forward rereads
 * mapController at call time, so replacing or nulling it takes effect on the next event.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.cameracontrol.MapCameraSource;
import com.google.android.libraries.navigation.internal.busevents.CapabilityWrapper;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.mapevents.FeatureResult;
import com.google.android.libraries.navigation.internal.mapevents.IndoorFeatureResult;
import com.google.android.libraries.navigation.internal.mapevents.MapRequest;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;
import com.google.android.libraries.navigation.internal.mapevents.PolygonFeatureResult;
import com.google.android.libraries.navigation.internal.mapevents.PolylineFeatureResult;
import com.google.android.libraries.navigation.internal.mapevents.TapTypeHolder;
import com.google.android.libraries.navigation.internal.mapevents.ZoomLevelHolder;
import com.google.android.libraries.navigation.internal.gesturestate.GestureStateListener;
import com.google.android.libraries.navigation.internal.mapconfig.MapConfig;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentity;
import com.google.android.libraries.navigation.internal.touch.TouchPhase;
import com.google.android.libraries.navigation.internal.util.MathUtil2;

import java.util.concurrent.Executor;

/** Forwards map gestures and bus events to {@link MapControls} while enabled. */
public final class NavigationEventHandler
    implements MapTapDispatcher.AnyListener,
        MapTapDispatcher.ViewListener,
        MapTapDispatcher.FeatureTapListener,
        MapTapDispatcher.ZoomListener,
        MapTapDispatcher.TapTypeListener,
        GestureStateListener {
  private final MapTapDispatcher gestureRegistry;
  private final Executor executor;
  private final MapControls target;
  private final MapCameraSource camera;
  /**
   * Camera target, bearing and zoom captured at first finger down. All three are set together and
   * stay until a terminal phase with a non-null target and bearing clears them.
   */
  private IntPoint3 pendingLocation = null;
  private Float pendingBearing = null;
  private Float pendingZoom = null;
  /** Config deciding whether events are forwarded. */
  public MapConfig mapController;

  public NavigationEventHandler(
      MapConfig config,
      MapCameraSource camera,
      MapTapDispatcher gestureRegistry,
      Executor executor,
      MapControls target) {
    this.mapController = config;
    this.camera = camera;
    this.gestureRegistry = gestureRegistry;
    this.executor = executor;
    this.target = target;
  }

  /** Registers to all state changes and gestures affecting this. */
  public final void register(EventBus2 registry) {
    // The executor decides where these five listener callbacks run; the state listener is added
    // without one.
    gestureRegistry.addZoomListener(this, executor);
    gestureRegistry.addTapTypeListener(this, executor);
    gestureRegistry.addAnyListener(this, executor);
    gestureRegistry.addFeatureTapListener(this, executor);
    gestureRegistry.addViewListener(this, executor);
    gestureRegistry.addStateListener(this);
    // Bus events go through EventSubscriber2, which delivers them on the UI thread.
    EventSubscriber2.subscribe(registry, this);
  }

  /** Unregisters from all state changes and gestures affecting this. */
  public final void unregister(EventBus2 bus) {
    gestureRegistry.removeZoomListener(this);
    gestureRegistry.removeTapTypeListener(this);
    gestureRegistry.removeAnyListener(this);
    gestureRegistry.removeFeatureTapListener(this);
    gestureRegistry.removeViewListener(this);
    gestureRegistry.removeStateListener(this);
    // Removes every bus subscriber registered under this handler, including both EventSubscriber2
    // entries.
    bus.unregister(this);
  }

  /**
   * Routes by runtime type, and the first matching check wins: polygon results go to onEnd,
   * polyline results to onDown, and indoor results to onFling. Any other FeatureResult is dropped.
   */
  @Override
  public final void onGestureEvent(FeatureResult remarks) {
    if (remarks instanceof PolygonFeatureResult) {
      onEnd((PolygonFeatureResult) remarks);
    } else if (remarks instanceof PolylineFeatureResult) {
      onDown((PolylineFeatureResult) remarks);
    } else if (remarks instanceof IndoorFeatureResult) {
      onFling((IndoorFeatureResult) remarks);
    }
  }

  @Override
  public final void onScroll(MapRequest scroll) {
    if (!isEnabled(mapController)) {
      return;
    }
    target.onScroll(scroll);
  }

  private final void onFling(IndoorFeatureResult fling) {
    if (!isEnabled(mapController)) {
      return;
    }
    target.onFling(fling);
  }

  @Override
  public final void onTouch(TapTypeHolder tapType) {
    if (!isEnabled(mapController)) {
      return;
    }
    IntPoint3 center;
    Float bearing;
    Float zoomY;
    // Read once per touch, so the snapshot or the terminal comparison works from a single camera
    // state.
    MapState tapTarget = camera.getMapState();
    if (tapType.type == TouchPhase.FIRST_FINGER_DOWN) {
      center = tapTarget.getCameraPosition().target;
      bearing = tapTarget.getCameraPosition().bearing;
      zoomY = tapTarget.getCameraPosition().zoom;
      pendingLocation = center;
      pendingBearing = bearing;
      pendingZoom = zoomY;
    } else if (tapType.isTerminal()) {
      center = pendingLocation;
      bearing = pendingBearing;
      zoomY = pendingZoom;
      // Skipped when no first-finger-down snapshot exists, for example when a terminal phase
      // arrives without a prior down.
      if (center != null && bearing != null) {
        target.onEnabledChanged(
            isWithinTapTolerance(tapTarget, center, bearing.floatValue()));
        pendingLocation = null;
        pendingBearing = null;
        pendingZoom = null;
      }
      // A zoom change is reported with the new zoom. For example, a snapshot of 15.0 and a current
      // zoom of 16.5 gives onZoomDelta(16.5), while an unchanged zoom or a missing snapshot
      // reports nothing.
      float zoom = tapTarget.getCameraPosition().zoom;
      if(zoomY != null && !zoomY.equals(zoom)) {
        target.onZoomDelta(zoom);
      }
    }
    // Reached for every phase while enabled, including middle phases that neither record nor
    // compare.
    target.onTouchStart();
  }

  @Override
  public final void onLongPress(
      ZoomLevelHolder drag) {
    if (!isEnabled(mapController)) {
      return;
    }
    // Passes the holder's zoomLevel value through to onBearingDelta unchanged.
    target.onBearingDelta(drag.zoomLevel);
  }

  private final void onDown(@SuppressWarnings("unused") PolylineFeatureResult zoom) {
    if (!isEnabled(mapController)) {
      return;
    }
    target.onDown();
  }

  public final void onCameraMove(CapabilityWrapper tilt) {
    if (!isEnabled(mapController)) {
      return;
    }
    target.onCameraMove(tilt);
  }

  public final void onZoom(RouteIdentity pinch) {
    if (!isEnabled(mapController)) {
      return;
    }
    // The route identity payload is ignored; only the cancel signal is forwarded.
    target.onCancel();
  }

  private final void onEnd(PolygonFeatureResult doubleTap) {
    if (!isEnabled(mapController)) {
      return;
    }
    target.onEnd(doubleTap);
  }

  /** Whether the camera moved less than the tap distance and bearing tolerances. */
  private static boolean isWithinTapTolerance(MapState state, IntPoint3 center,
      float bearing) {
    CameraPosition2 position = state.getCameraPosition();
    // The bearing difference is wrapped by MathUtil2.wrapDegrees180 and made absolute before the
    // comparison.
    float bearingDelta =
        Math.abs(MathUtil2.wrapDegrees180(position.bearing - bearing));
    float tapDistance = center.distanceTo(position.target);
    // Screen distance is divided by the current map scale and then by the display density to give
    // the value compared with the 40 limit.
    float tapDistanceMeters =
        tapDistance / MapProjection.currentScale(state) / state.getDisplayDensity();
    float maxTapDistanceMeters = 40.0f;
    float maxBearingDelta = 25.0f;
    // Both checks are strict, so a bearing change of exactly 25 counts as outside tolerance.
    return tapDistanceMeters < maxTapDistanceMeters
        && bearingDelta < maxBearingDelta;
  }

  /** Whether the config is present and enabled. */
  private static boolean isEnabled(MapConfig config) {
    // A null config disables forwarding entirely instead of throwing.
    return config != null && config.isEnabled();
  }
}
