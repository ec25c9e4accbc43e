/*
 * Implements the map view delegate by building a map core together with its camera, settings,
 * gesture, UI, overlay and request objects in createWithExecutor, then forwarding lifecycle calls,
 * setters and getters to them. create only adds the default executor; createWithExecutor wires the
 * parts in a fixed order, because later parts need earlier ones (for example, the viewport must
 * exist before the camera listener and renderer). The presenter keeps a small mutable state
 * (mapType, pendingStyle, active, mapStyleId, mapPaused). setMapType and setStyleId both end in
 * refreshStyle, which derives the engine's style id from that state. setMapId deactivates map-type
 * changes until onStop turns them back on.
 */
package com.google.android.libraries.navigation.internal.inject;

import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.view.ViewCompat;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.util.ExecutorProvider;
import com.google.android.libraries.navigation.internal.util.StrictModeGuard;
import com.google.android.libraries.navigation.internal.util.Strings;
import com.google.android.libraries.navigation.internal.delegate.AccessibilityHelper;
import com.google.android.libraries.navigation.internal.add.CallbackDispatcher;
import com.google.android.libraries.navigation.internal.add.ComponentProvider;
import com.google.android.libraries.navigation.internal.delegate.GestureHandler;
import com.google.android.libraries.navigation.internal.delegate.LabelView;
import com.google.android.libraries.navigation.internal.delegate.LayerSource;
import com.google.android.libraries.navigation.internal.delegate.MapController;
import com.google.android.libraries.navigation.internal.delegate.MapDisplay;
import com.google.android.libraries.navigation.internal.delegate.MapListener;
import com.google.android.libraries.navigation.internal.delegate.MapOptions;
import com.google.android.libraries.navigation.internal.delegate.MapOverlay;
import com.google.android.libraries.navigation.internal.delegate.MapRenderer;
import com.google.android.libraries.navigation.internal.add.MapStartupTracker;
import com.google.android.libraries.navigation.internal.delegate.MapTypeConfig;
import com.google.android.libraries.navigation.internal.add.MapViewDelegate;
import com.google.android.libraries.navigation.internal.add.RequestCache;
import com.google.android.libraries.navigation.internal.delegate.RequestConfig;
import com.google.android.libraries.navigation.internal.delegate.TileRequest;
import com.google.android.libraries.navigation.internal.delegate.UiInteraction;
import com.google.android.libraries.navigation.internal.delegate.UiSettingsDelegate;
import com.google.android.libraries.navigation.internal.delegate.ViewBinderBase;
import com.google.android.libraries.navigation.internal.delegate.ViewBinderHost;
import com.google.android.libraries.navigation.internal.flags.EventBus2;
import com.google.android.libraries.navigation.internal.flags.MapDiagnostics;
import com.google.android.libraries.navigation.internal.flags.ProcessState;
import com.google.android.libraries.navigation.internal.overlay.TelemetryEvents;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.mapdelegate.OnCameraIdleListener;
import com.google.android.libraries.navigation.internal.mapdelegate.OnInfoWindowClickListener;
import com.google.android.libraries.navigation.internal.mapdelegate.OnMapClickListener;
import com.google.android.libraries.navigation.internal.mapdelegate.OnMarkerClickListener;
import com.google.android.libraries.navigation.internal.overlay3.InfoContentTag;
import com.google.android.libraries.navigation.internal.core.MapCore;
import com.google.android.libraries.navigation.internal.layers.FeatureType;
import com.google.android.libraries.navigation.internal.frames.FrameRateConfig;
import com.google.android.libraries.navigation.internal.session.MapSession;
import com.google.android.libraries.navigation.internal.labels.LabelStyleManager;
import com.google.android.libraries.navigation.internal.model.MapModel;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.spatialindex.MapStyleSpec;
import com.google.android.libraries.navigation.internal.turnfilter.FlagSettings;
import com.google.android.libraries.navigation.internal.camera.CameraBinder;
import com.google.android.libraries.navigation.internal.camera.CameraController;
import com.google.android.libraries.navigation.internal.camera.CameraSettings;
import com.google.android.libraries.navigation.internal.camera.MapViewport;
import com.google.android.libraries.navigation.internal.camera.ViewportAdapter;
import com.google.android.libraries.navigation.internal.camera.ViewportBounds;

import java.util.Set;
import java.util.concurrent.Executor;

/** Map view delegate backed by the map core and its camera, gesture and UI controllers. */
public final class MapViewPresenter implements MapViewDelegate {

  /**
   * Makes pause and resume idempotent: onPause pauses rendering only when this is false, and
   * onStart or onCreate resume only when it is true. Volatile, so a write from one thread is seen
   * by the next lifecycle call on another.
   */
  private volatile boolean mapPaused;

  private final CameraController camera;

  private final CameraSettings settings;
  private final GestureHandler gestures;
  private final UiController uiController;
  private final LayerSource mapLayers;
  private final LabelView labelView;
  /**
   * When false, setMapType only records the requested type and returns. setMapId clears it; the
   * constructor and onStop set it.
   */
  private boolean active;
  /**
   * Last requested map type. It starts at 1 (normal) and is reapplied by onStop, and by onDetach
   * when a map type config exists.
   */
  private int mapType;
  /**
   * Style requested through setStyleId. refreshStyle passes it to the engine only while mapType is
   * 1.
   */
  @Nullable private String pendingStyle;
  private final ViewBinder viewBinder;
  private final ComponentProvider mapSession;
  @Nullable private final MapOverlay overlay;
  private final MapCore mapView;
  @Nullable private final MapSession styleManager;
  private final MapController mapController;
  private final OverlayHandle overlayHandle;
  private final TileRequest registry;
  private final EventDispatcher eventDispatcher;
  private final MapStartupTracker lifecycleHandler;
  @Nullable private final MapTypeConfig mapTypeConfig;
  private final MapRenderer renderer;
  private final FeatureManager featureManager;
  /**
   * Map feature init string, with null turned into "". onResume sends it to the engine as the map
   * id, isStarted looks up a session with it, and refreshStyle checks whether it is empty for
   * satellite.
   */
  private String mapStyleId;

  @VisibleForTesting
  private MapViewPresenter(
      ComponentProvider mapSession,
      String mapFeatureInitString,
      @Nullable Integer mapType,
      @Nullable MapSession styleManager,
      MapCore mapViewerCompat,
      MapController mapDelegateCompat,
      CameraController cameraController,
      CameraSettings cameraSettings,
      GestureHandler gestureHandler,
      UiController uiController,
      LayerSource mapCapabilities,
      FeatureManager featureManager,
      EventDispatcher eventDispatcher,
      ViewBinder viewBinder,
      OverlayHandle overlayHandle,
      MapStartupTracker lifecycleHandler,
      @Nullable MapOverlay overlayManager,
      @Nullable MapTypeConfig mapFeatures,
      TileRequest registry,
      @Nullable MapRenderer viewport,
      LabelView labelView) {
    this.mapView = mapViewerCompat;
    this.mapController = mapDelegateCompat;
    this.camera = cameraController;
    this.settings = cameraSettings;
    this.gestures = gestureHandler;
    this.uiController = uiController;
    this.mapLayers = mapCapabilities;
    this.featureManager = featureManager;
    this.eventDispatcher = eventDispatcher;
    this.viewBinder = viewBinder;
    this.overlayHandle = overlayHandle;
    this.lifecycleHandler = lifecycleHandler;
    this.overlay = overlayManager;
    this.mapTypeConfig = mapFeatures;
    this.registry = registry;
    this.mapSession = mapSession;
    this.renderer = viewport;
    this.styleManager = styleManager;
    this.mapType = 1;
    this.pendingStyle = null;
    this.active = true;
    this.labelView = labelView;
    // A null init string becomes "", so the isEmpty check in refreshStyle and the later lookups
    // never see null.
    String str = mapFeatureInitString != null ? mapFeatureInitString : "";
    this.mapStyleId = str;
    // With no style manager, the map style id is only stored here.
    if (styleManager != null) {
      styleManager.setStyle(str);
    }
  }

  @Override
  @Nullable
  public MapOverlay getOverlayManager() {
    return this.overlay;
  }

  @Override
  public LayerSource getLayers() {
    return this.mapLayers;
  }

  @Override
  public ViewBinderBase getProjection() {
    return viewBinder;
  }

  @Override
  public void onLowMemory() {}

  @Override
  public void onSaveState() {
    // Sends an empty map id to the engine. onResume sets mapStyleId back, but only when it is not
    // empty.
    mapView.getEngine().setMapId("");
  }

  @Override
  public void onRestoreState() {
    lifecycleHandler.onLoadStarted();
  }

  @Override
  public void onAttach() {
    camera.reset();
  }

  @Override
  public void onDetach() {
    // Reapplies the stored map type only when a map type config was supplied at creation.
    if (mapTypeConfig != null) {
      setMapType(mapType);
    }
  }

  @Override
  public void onResume() {
    if (!Strings.isNullOrEmpty(mapStyleId)) {
      mapView.getEngine().setMapId(mapStyleId);
    }
  }

  @Override
  public void onPause() {
    // A second pause without a resume in between returns here, so pauseRendering runs once per
    // paused period.
    if (mapPaused) {
      return;
    }
    mapView.pauseRendering();
    mapPaused = true;
  }

  @Override
  public void onStop() {
    // Reactivates map-type handling that setMapId turned off, then reapplies the stored type. A
    // type requested while inactive takes effect here, and the label that setMapId made visible is
    // hidden.
    this.active = true;
    setMapType(mapType);
    labelView.view.setVisibility(View.GONE);
  }

  @Override
  public void onStart() {
    if (mapPaused) {
      mapView.resume();
      mapPaused = false;
    }
  }

  @Override
  public void onCreate() {
    // Resumes a paused map first, so the render loop does not start on a paused core. Then binding
    // happens.
    if (mapPaused) {
      mapView.resume();
      mapPaused = false;
    }
    mapView.getRenderLoop().start();
    mapView.bind();
  }

  @Override
  public void onDestroy() {
    // The style manager callbacks are keyed by mapView.hashCode(), the same key used by
    // addCallback and addDeferred in createWithExecutor.
    if (styleManager != null) {
      styleManager.detach(mapView.hashCode());
      styleManager.remove(mapView.hashCode());
    }
    // Undoes the setOverlayEnabled(true) that createWithExecutor makes under the same condition.
    if (mapTypeConfig != null) {
      mapView.setOverlayEnabled(false);
    }
    // Removes the overlay handle that createWithExecutor registered and that setMapTypeOverlay may
    // have registered again.
    mapView.overlays.unregister(this.overlayHandle);
    gestures.release();
    mapSession.getClientConfig().release();
    mapView.destroy();
    mapSession.getZoomController().setZoomLevel(0.0f);
    NativeHelper.releaseNativeResources();
    // Drops the viewport that createViewport stored on the map state.
    mapView.getMapState().viewport = null;
    // Unbinds only under the same EventBus2 condition in which createWithExecutor bound this
    // presenter to the registry.
    if (!EventBus2.isEnabled()) {
      registry.unbind(this);
    }
    if (ProcessState.isRunning()) {
      ProcessState.stop();
    }
    featureManager.release();
  }

  @Override
  public View getView() {
    return this.mapView.getView();
  }

  public static MapViewPresenter create(RequestConfig requestConfig,
      com.google.android.libraries.navigation.internal.delegate.Context context,
      String mapFeatureInitString, @Nullable Integer mapTypeValue, MapDisplay displayRegistry,
      CallbackDispatcher dispatcher, View mainThread, MapOptions mapOptions,
      boolean hasViewsAfterMap, TextView textView, ViewBinderHost viewBinderHost,
      MapStartupTracker lifecycleHandler, boolean lowPowerConfig,
      @Nullable MapOverlay mapOverlay, @Nullable MapTypeConfig mapTypeConfig,
      MapFactory factory, LabelView labelView) {

    // Uses the default executor. Within the shown code, the executor only reaches the
    // RequestDispatcher.
    return createWithExecutor(requestConfig, context, mapFeatureInitString, mapTypeValue,
        displayRegistry, dispatcher, mainThread, mapOptions, hasViewsAfterMap, textView,
        viewBinderHost, lifecycleHandler, lowPowerConfig, mapOverlay, mapTypeConfig,
        ExecutorProvider.getDefault(),
        factory, labelView);
  }

  /** Sets the map style. */
  @Override
  public void setStyleId(@Nullable String style) {
    // The style is only stored here. refreshStyle decides whether the engine gets it, which
    // happens only when the current map type is 1.
    this.pendingStyle = style;
    refreshStyle();
  }

  /** Sets the maximum zoom level. */
  @Override
  public void setMaxZoomLevel(float maxZoomLevel) {
    camera.setMaxZoom(maxZoomLevel);
  }

  private void setMapTypeOverlay(int mapType) {
    // The overlay handle stays registered only for map type 1. Any other value, including the 0
    // that setMapId passes, unregisters it.
    if (mapType == 1) {
      mapView.overlays.register(overlayHandle);
      return;
    }
    mapView.overlays.unregister(overlayHandle);
  }

  /** Creates the viewport for the current and the next map state and attaches it to the map. */
  private static MapViewport createViewport(
      MapCore mapViewerCompat,
      RequestConfig requestConfig,
      ViewportAdapter viewportAdapter) {
    // Bounds are built for the current map state and for its next state, both sized to the display
    // metrics' width and height in pixels. MapViewport receives the next bounds before the current
    // bounds.
    MapState viewport = mapViewerCompat.getMapState();
    ViewportBounds viewportBounds =
        new ViewportBounds(viewport, requestConfig.getMetrics().widthPixels,
            requestConfig.getMetrics().heightPixels, requestConfig.getContext());
    MapState next = viewport.getNext();
    ViewportBounds nextViewportBounds =
        new ViewportBounds(next, requestConfig.getMetrics().widthPixels,
            requestConfig.getMetrics().heightPixels, requestConfig.getContext());
    MapViewport result =
        new MapViewport(
            mapViewerCompat, viewportAdapter, nextViewportBounds, viewportBounds);
    // The viewport is stored on the map state so other code using the map state can reach it.
    // onDestroy sets it back to null.
    mapViewerCompat.getMapState().viewport = result;
    return result;
  }

  @VisibleForTesting
  static void initMap(MapCore mapView) {
    // Runs from MapInitRunnable.run. Diagnostics are marked before prepareMap is called.
    MapDiagnostics.markMapInit();
    mapView.prepareMap();
  }

  @Override
  public void setOnCameraIdleListener(@Nullable OnCameraIdleListener cameraIdleListener) {
    this.featureManager.setOnCameraIdleListener(cameraIdleListener);
  }

  @Override
  public void setTrafficEnabled(boolean trafficEnabled) {
    this.settings.getFlags().trafficEnabled = trafficEnabled;
  }

  @Override
  public void setMapStyleListener(MapStyleSpec style) {
    this.mapView.getEngine().setStyleSpec(style);
  }

  @Override
  public void setCameraBounds(LatLngBounds bounds) {
    camera.setBounds(bounds);
  }

  @Override
  public boolean isReady() {
    // Reports the traffic flag from the camera settings, the same flag setTrafficEnabled writes.
    return this.settings.getFlags().trafficEnabled;
  }

  @Override
  public boolean isLoaded() {
    // Reports the compass flag, the one written by setCompassEnabled and setZoomControlsEnabled.
    return this.settings.getFlags().compassEnabled;
  }

  @Override
  public boolean isAttached() {
    // Reports the indoor flag, the one written by setIndoorEnabled and setZoomControlsEnabled.
    return this.settings.getFlags().indoorEnabled;
  }

  @Override
  public boolean isVisible() {
    // True only when the compass, zoom, indoor and traffic flags are all on.
    // setZoomControlsEnabled(true) sets the first three but not traffic, so
    // setTrafficEnabled(true) is also needed.
    FlagSettings settings = this.settings.getFlags();
    return settings.isCompassEnabled() && settings.isZoomEnabled()
        && settings.isIndoorEnabled() && settings.isTrafficEnabled();
  }

  @Override
  public boolean isStarted() {
    // Without a style manager this is false. Otherwise it asks whether a session exists for
    // mapStyleId, which may be "".
    return this.styleManager != null
        ? this.styleManager.hasSession(this.mapStyleId)
        : false;
  }

  @Override
  public void setIndoorEnabled(boolean indoorEnabled) {
    this.settings.getFlags().indoorEnabled = indoorEnabled;
  }

  /** Map types: 0 none, 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
  @Override
  public void setMapType(int type) {
    // The type is stored before the active check, so onStop or onDetach can apply it later even
    // when this call returns early.
    this.mapType = type;
    if (!this.active) {
      return;
    }
    setMapTypeOverlay(type);
    MapTypeConfig mapTypeConfig = this.mapTypeConfig;
    // The type config is pushed only when both the config and the overlay are present. Animation
    // is switched off along with it.
    if (mapTypeConfig != null && this.overlay != null) {
      mapView.setMapTypeConfig(mapTypeConfig.value);
      mapView.setAnimating(false);
    }

    switch (type) {
      case 2:
        mapView.setSatelliteType();
        break;
      case 3:
        mapView.setTerrainType();
        break;
      case 4:
        mapView.setHybridType();
        break;
      case 1:
        mapView.setNormalType();
        break;
      case 0:
        mapView.clearMap();
        break;
      // An unknown type, such as 7, throws IllegalStateException with the message "Map type 7 does
      // not exist" unless diagnostics allow unknown types; if they do, the map falls back to
      // normal. In either case mapType is already 7 and, since 7 is not 1, the overlay handle has
      // been unregistered.
      default:
        if (!MapDiagnostics.isUnknownMapTypeAllowed()) {
          throw new IllegalStateException("Map type " + type + " does not exist");
        }
        mapView.setNormalType();
    }
    // Runs after the type switch so the engine's style id matches the new type.
    refreshStyle();
  }

  @Override
  public void setZoomControlsEnabled(boolean enabled) {
    // All four flags are set to the same value; the traffic flag is not changed.
    FlagSettings settings = this.settings.getFlags();
    settings.setCompass(enabled);
    settings.setZoom(enabled);
    settings.setIndoor(enabled);
    settings.setBuildings(enabled);
  }

  @Override
  public boolean applyZoom(boolean visible) {
    // Switches the traffic feature on the map core and echoes the argument back as the result.
    mapView.setFeatureEnabled(FeatureType.TRAFFIC, visible);
    return visible;
  }

  @Override
  public boolean applyTilt(boolean visible) {
    // Turns map core gestures on or off and returns the argument unchanged.
    if (visible) {
      mapView.enableGestures();
    } else {
      mapView.disableGestures();
    }
    return visible;
  }

  @Override
  public boolean applyRotation(boolean visible) {
    // Sets rotation on the map core and returns the argument unchanged.
    mapView.setRotationEnabled(visible);
    return visible;
  }

  /**
   * Updates the map's style.
   */
  private void refreshStyle() {
    // Style ids by type: 1 uses pendingStyle (which may be null); 3 and 4 use a fixed style
    // string; 2 uses that string only when mapStyleId is not empty; 0 and any other type leave
    // null. For example, satellite with mapStyleId "" sends null to the engine.
    String styleId = null;
    switch (mapType) {
      case 1:
        styleId = pendingStyle;
        break;
      case 3:
      case 4:
        styleId = "s.t:33|p.v:off";
        break;
      case 2:
        if (!mapStyleId.isEmpty()) {
          styleId = "s.t:33|p.v:off";
        }
        break;
      default:
        break;
    }
    mapView.getEngine().setStyleId(styleId);
  }

  @Override
  public void setZoomLevel(float zoom) {
    camera.setZoom(zoom);
  }

  @VisibleForTesting
  private static MapViewPresenter createWithExecutor(
      RequestConfig systemConfig,
      com.google.android.libraries.navigation.internal.delegate.Context systemContext,
      String mapFeatureInitString, @Nullable Integer mapTypeValue, MapDisplay viewportRegistry,
      CallbackDispatcher dispatcher, View mainThread, MapOptions mapOptions,
      boolean hasViewsAfterMap, TextView textView, ViewBinderHost viewBinderHost,
      MapStartupTracker startupTracker, boolean lowPowerConfig,
      @Nullable MapOverlay mapOverlay, @Nullable MapTypeConfig mapTypeConfig,
      Executor executor, MapFactory factory, LabelView labelView) {
    // The model comes first, because the session, style manager and renderer are all taken from
    // it.
    MapModel mapModel = factory.createModel(systemConfig, systemContext, startupTracker);
    CameraController cameraController = MapFactory.createCamera();
    // The adapter and the camera settings share one camera controller, which is later given to the
    // constructor and the viewport binder.
    ViewportAdapter viewportAdapter = new ViewportAdapter(viewportRegistry, cameraController);
    CameraSettings cameraSettings = new CameraSettings(viewportAdapter, cameraController);
    ComponentProvider mapSession =
        factory.createSession(
            mapModel,
            cameraSettings,
            mapFeatureInitString,
            mapTypeValue,
            hasViewsAfterMap,
            systemContext.sessionId,
            systemConfig);
    // Thread-policy checks are relaxed for the setup steps from here to the restore below.
    StrictMode.ThreadPolicy threadPolicy = StrictModeGuard.instance.permitAll();
    mapSession.getStyleProvider().run();
    mapSession.getLayerSource().init();
    MapSession styleManager = mapModel.getSessionProvider().get();
    MapCore mapView = mapSession.getRenderer();
    // The init runnable is keyed by the map core's hash code; onDestroy detaches and removes it
    // with the same key.
    if (styleManager != null) {
      styleManager.addCallback(mapView.hashCode(),
          new MapInitRunnable(startupTracker, mapView, styleManager, mapFeatureInitString));
    }
    mapView.resume();
    mapView.getEngine().setLabelView(textView);
    // The onReady call is deferred only when the factory reports fast mode and a session is
    // present.
    if (factory.isFast() && mapModel.getSessionProvider().isPresent()) {
      ((MapSession) mapModel.getSessionProvider().getOrNull()).addDeferred(
        mapView.hashCode(), () -> mapView.onReady());
    }
    // Restores the thread policy saved above.
    StrictModeGuard.restore(threadPolicy);
    EventDispatcher eventDispatcher = new EventDispatcher(dispatcher);
    // The dispatcher listens to frame-rate events before the viewport and renderer are built.
    mapView.getEngine().getFrameRate().setListener(eventDispatcher);
    // The viewport has to exist before setViewport and before the camera listener, which reads its
    // state.
    MapViewport viewport = createViewport(mapView, systemConfig, viewportAdapter);
    cameraSettings.setViewport(viewport);
    CameraListener motionTracker = new CameraListener(viewport.getState());
    cameraSettings.addCameraListener(motionTracker, true);
    CameraBinder projection = new CameraBinder(viewport, mapView.getView(), cameraController);
    // The maximum zoom for the renderer comes from the style manager's settings, or 65 when there
    // is no style manager.
    float max =
        styleManager != null
            ? styleManager.getConfig().getSettings().getMaxZoom()
            : 65.0F;
    MapRenderer command =
        factory.createRenderer(
            systemConfig.context,
            mapModel.getRenderContext(),
            mapModel.getEventBus(),
            projection,
            mapView,
            max);
    // The dispatcher is set up only after the viewport exists; then the binder is attached and
    // setup is finished.
    eventDispatcher.setup(mapView, viewportAdapter, viewport);
    viewport.setBinder(projection);
    mapView.finishSetup();
    RequestDispatcher reporter =
        new RequestDispatcher(
            mapView.getView(),
            mainThread,
            mapOptions.config,
            executor,
            systemContext.clientId,
            mapView);
    FrameRateConfig config = mapView.getEngine().getFrameRate();
    // The pending-init flag is consumed once: the first presenter built with this context enables
    // fling and clears the flag, so later ones built with it skip this.
    if (systemContext.pendingInit) {
      systemContext.pendingInit = false;
      mapSession.getGestureHandler().setFlingEnabled(true);
    }
    // Target frame rate is 30 in low-power mode and 60 otherwise. The same config is shared with
    // the label styles, the UI controller, the feature manager and the gesture handler.
    config.setTargetFps(lowPowerConfig ? 30 : 60);
    LabelStyleManager styles = new LabelStyleManager(config);
    UiController panController =
        new UiController(
            systemConfig.getContext(),
            mapView.getView(),
            config,
            styles,
            projection,
            motionTracker);
    AccessibilityHelper accessibilityDelegate =
        new AccessibilityHelper(mapView.getView(), panController, systemConfig);
    // The accessibility helper is registered both with the camera settings and as the view's
    // accessibility delegate.
    cameraSettings.addAccessibilityHelper(accessibilityDelegate);
    ViewCompat.setAccessibilityDelegate(mapView.getView(), accessibilityDelegate);
    mapView.getEngine().getEvents().addListener(panController);
    FeatureManager featureManager =
        new FeatureManager(
            panController,
            mapOptions.featureListener,
            startupTracker);
    featureManager.setFrameRate(config);
    GestureHandler input =
        factory.createGestures(
            config,
            systemConfig,
            featureManager,
            styles,
            projection,
            mapSession.getTileSource(),
            mapSession.getCameraController());
    FeatureStateStore overlays = mapView.overlays;
    ViewBinder viewBinder = MapFactory.createViewBinder(overlays);
    viewBinderHost.setViewBinder(viewBinder);
    OverlayHandle overlayHandle = MapFactory.createOverlayHandle(viewBinderHost);
    // Registering the handle here matches the initial map type of 1, for which setMapTypeOverlay
    // also registers it.
    overlays.register(overlayHandle);
    // The telemetry event type depends on the init string: a null or empty string gives
    // BASE_MAP_CREATE_DYNAMIC, and any other gives PREMIUM_MAP_LOAD.
    TileRequest registry =
        RequestCache.getOrCreate(
            systemContext,
            systemConfig,
            Strings.isNullOrEmpty(mapFeatureInitString)
                ? TelemetryEvents.EventBatch.BatchEvent.EventType.BASE_MAP_CREATE_DYNAMIC
                : TelemetryEvents.EventBatch.BatchEvent.EventType.PREMIUM_MAP_LOAD,
            startupTracker);
    // onDestroy turns this off again under the same condition.
    if (mapTypeConfig != null) {
      mapView.setOverlayEnabled(true);
    }
    // The camera binder is passed as the map controller, and the request dispatcher as the layer
    // source.
    MapViewPresenter presenter =
        new MapViewPresenter(
            mapSession,
            mapFeatureInitString,
            mapTypeValue,
            styleManager,
            mapView,
            projection,
            cameraController,
            cameraSettings,
            input,
            panController,
            reporter,
            featureManager,
            eventDispatcher,
            viewBinder,
            overlayHandle,
            startupTracker,
            mapOverlay,
            mapTypeConfig,
            registry,
            command,
            labelView);

    // Bound here only when EventBus2 is off; onDestroy checks the same condition before unbinding.
    if (!EventBus2.isEnabled()) {
      registry.bind(presenter);
    }
    return presenter;
  }

  @Override
  public UiSettingsDelegate.Controls getUiControls() {
    return this.uiController;
  }

  @Override
  public MapController getMapDelegate() {
    return this.mapController;
  }

  @Override
  @Nullable
  public MapTypeConfig getMapTypeConfig() {
    return this.mapTypeConfig;
  }

  @Override
  public MapRenderer getRenderer() {
    return this.renderer;
  }

  @Override
  @Nullable
  public ComponentProvider getComponentProvider() {
    return this.mapSession;
  }

  @Override
  public GestureHandler getGestureHandler() {
    return this.gestures;
  }

  @Override
  public UiInteraction getUiInteraction() {
    return this.uiController;
  }

  @Override
  public void setFeatureListener(MapListener eventListener) {
    this.eventDispatcher.setListener(eventListener);
  }

  @Override
  public void setFeatureStylers(
      @NonNull String tag,
      @NonNull Set<InfoContentTag> labelStylers) {
    this.featureManager.setFeatureStylers(tag, labelStylers);
  }

  @Override
  public void setOnMapClickListener(@Nullable OnMapClickListener mapClickListener) {
    this.featureManager.setOnMapClickListener(mapClickListener);
  }

  @Override
  public void setOnMarkerClickListener(@Nullable OnMarkerClickListener markerClickListener) {
    this.featureManager.setOnMarkerClickListener(markerClickListener);
  }

  @Override
  public void setOnInfoWindowClickListener(
      @Nullable OnInfoWindowClickListener infoWindowClickListener) {
    this.eventDispatcher.setOnInfoWindowClickListener(infoWindowClickListener);
  }

  @Override
  public void setCompassEnabled(boolean compassEnabled) {
    this.settings.getFlags().compassEnabled = compassEnabled;
  }

  @Override
  public void setMapId(String mapFeatureInitString) {
    // Stops later setMapType calls from taking effect until onStop. It clears the map, removes the
    // overlay handle by passing type 0, and shows the label with the given text.
    this.active = false;
    this.mapView.clearMap();
    setMapTypeOverlay(0);
    labelView.setText(mapFeatureInitString);
    this.labelView.view.setVisibility(View.VISIBLE);
  }

  @Override
  public void setBuildingsEnabled(boolean enabled) {
    this.settings.getFlags().buildingsEnabled = enabled;
  }
}
