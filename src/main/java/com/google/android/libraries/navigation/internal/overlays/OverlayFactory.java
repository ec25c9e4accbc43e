/*
 * Builds user overlays that all share the renderer, state, cache, executor and config objects
 * given to the constructor, so callers supply only per-overlay values. Most public methods turn a
 * map type into a tile layer id through a CameraHelper built from the layer config, fetch a
 * TileRenderController for that id and listener from the tile cache, and funnel through
 * buildOverlay and buildOverlayInternal into UserInfoApi.create. Indoor and traffic overlays skip
 * that funnel and call their own UserInfoApi factory methods. Their required inputs, the label
 * manager and the traffic tile layer id, are checked only when those overlays are requested, so a
 * factory built without them still serves every other method.
 */
package com.google.android.libraries.navigation.internal.overlays;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.CameraHelper;
import com.google.android.libraries.geo.mapcore.api.model.MapCamera;
import com.google.android.libraries.geo.mapcore.api.model.MapLayerConfig;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.config.RenderConfig;
import com.google.android.libraries.navigation.internal.context.Context2;
import com.google.android.libraries.navigation.internal.features.FeatureProvider;
import com.google.android.libraries.navigation.internal.indoorstate.FeatureStateStore;
import com.google.android.libraries.navigation.internal.labelsettings.LabelSettings;
import com.google.android.libraries.navigation.internal.layerdata.LayerData;
import com.google.android.libraries.navigation.internal.layers.Layer;
import com.google.android.libraries.navigation.internal.legend.Dimensions;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.navstate2.Receiver;
import com.google.android.libraries.navigation.internal.overlaystate.RenderData;
import com.google.android.libraries.navigation.internal.overlaystyle.OverlayStyle;
import com.google.android.libraries.navigation.internal.render2.Labels;
import com.google.android.libraries.navigation.internal.spatialindex.FeatureConfig;
import com.google.android.libraries.navigation.internal.spatialindex.RenderState;
import com.google.android.libraries.navigation.internal.spatialindex.StyleProvider;
import com.google.android.libraries.navigation.internal.spatialindex.UpdateListener;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.tilerender.TileRenderController;
import com.google.android.libraries.navigation.internal.tiles.TileCache;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Factory that constructs {@link UserInfoApi} objects with consistent application-scoped parameters.
 */
public final class OverlayFactory {

  private final GlEnvironment environment;
  private final com.google.android.libraries.navigation.internal.aig.a_2<RenderData> dataProvider;
  private final RenderState renderState;
  private final MapState mapState;
  /**
   * May be null; only createTrafficOverlay reads it, and it throws in that case.
   */
  private final MapCamera trafficTileLayerId;
  private final PassPointConverter passPointConverter;
  private final TileCache tileCache;
  private final LabelSettings labelSettings;
  private final Clock clock;
  private final Receiver eventBus;
  private final ScheduledExecutorService scheduledExecutor;
  private final Executor executor;
  private final Context2 layerFactory;
  private final StyleProvider styleProvider;
  private final MetricsSession metrics;
  private final FeatureProvider featureProvider;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Layer> layerProvider;
  private final FeatureStateStore indoorState;
  /**
   * Factory-wide label switch taken from the constructor's isDoubleScale argument, not from the
   * per-call flags of the same name; buildOverlayInternal narrows it per overlay.
   */
  private final boolean labelsAllowed;
  private final RenderConfig renderConfig;
  /**
   * Serves two roles: it builds cameraHelper and answers, per layer type, whether labels and
   * traffic may be enabled for an overlay.
   */
  private final MapLayerConfig mapClock;
  /**
   * Maps a MapType2 to the MapCamera tile layer id used as the tile cache key.
   */
  private final CameraHelper cameraHelper;
  private final boolean tilesEnabled;
  private final com.google.android.libraries.navigation.internal.aig.a_2<LayerData> layerDataProvider;
  /**
   * May be null; only the indoor path reads it.
   */
  private final Labels labels;
  private final boolean overlayFlag;

  /**
   * Creates a factory that will construct user overlays.
   *
   * @param labels Label manager to pass to user overlays. Only required for indoor.
   */
  public OverlayFactory(
      GlEnvironment environment,
      com.google.android.libraries.navigation.internal.aig.a_2<RenderData> dataProvider,
      RenderState renderState,
      MapState mapState,
      MapCamera trafficTileLayerId,
      TileCache tileCache,
      FeatureStateStore indoorState,
      PassPointConverter passPointConverter,
      LabelSettings labelSettings,
      Clock clock,
      Receiver eventBus,
      ScheduledExecutorService scheduledExecutor,
      Executor executor,
      Context2 layerFactory,
      StyleProvider styleProvider,
      FeatureProvider featureProvider,
      MetricsSession metrics,
      boolean isDoubleScale,
      Labels labels,
      com.google.android.libraries.navigation.internal.ajg.a_2<Layer> layerProvider,
      RenderConfig renderConfig,
      MapLayerConfig mapClock,
      boolean tilesEnabled,
      com.google.android.libraries.navigation.internal.aig.a_2<LayerData> layerDataProvider,
      boolean overlayFlag) {
    this.environment = environment;
    this.dataProvider = dataProvider;
    this.renderState = renderState;
    this.mapState = mapState;
    this.trafficTileLayerId = trafficTileLayerId;
    this.tileCache = tileCache;
    this.indoorState = indoorState;
    this.passPointConverter = passPointConverter;
    this.labelSettings = labelSettings;
    this.clock = clock;
    this.eventBus = eventBus;
    this.scheduledExecutor = scheduledExecutor;
    this.executor = executor;
    this.layerFactory = layerFactory;
    this.styleProvider = styleProvider;
    this.featureProvider = featureProvider;
    this.metrics = metrics;
    // The per-call isDoubleScale arguments of the create methods never update this field; it stays
    // fixed for the factory's lifetime.
    this.labelsAllowed = isDoubleScale;
    this.labels = labels;
    this.layerProvider = layerProvider;
    this.renderConfig = renderConfig;
    this.mapClock = mapClock;
    // Built once from the same MapLayerConfig kept in mapClock, so layer ids and the layer-enabled
    // checks come from one config.
    this.cameraHelper = new CameraHelper(mapClock);
    this.tilesEnabled = tilesEnabled;
    this.layerDataProvider = layerDataProvider;
    this.overlayFlag = overlayFlag;
  }

  /**
   * Creates a user overlay capable of displaying indoor information.
   *
   * @throws IllegalArgumentException if this factory has no labels.
   */
  public UserInfoApi createIndoorOverlay(
      GlEnvironment environment,
      MapState mapState,
      UpdateListener listener,
      Resources resources,
      boolean isDoubleScale) {
    // Checked here rather than in the constructor, so a factory built without labels fails only
    // when an indoor overlay is requested.
    if (labels == null) {
      throw new IllegalArgumentException("Labels cannot be null when creating an indoor overlay.");
    }

    // Indoor overlays always use the GMM_INDOOR layer, whatever else the caller is showing.
    MapCamera mapTileLayerId = cameraHelper.forType(MapType2.GMM_INDOOR);
    // environment and mapState here are this method's parameters, which shadow the fields, so the
    // caller's values reach the overlay instead of the constructor's; the controller is requested
    // with the same listener and true flag as the other paths.
    return UserInfoApi.createIndoor(
        environment,
        dataProvider,
        renderState,
        mapState,
        mapTileLayerId,
        listener,
        tileCache.getController(mapTileLayerId, listener, true),
        indoorState,
        passPointConverter,
        labelSettings,
        clock,
        eventBus,
        scheduledExecutor,
        executor,
        styleProvider,
        layerFactory,
        labels,
        renderConfig,
        mapClock,
        isDoubleScale,
        tilesEnabled,
        layerDataProvider,
        overlayFlag,
        layerProvider);
  }

  /**
   * Creates a user overlay for the tiles requested by {@code mapType}.
   *
   * @param mapType The type of data to render in tiles.
   */
  public UserInfoApi createOverlay(
      MapType2 mapType, UpdateListener listener, boolean isDoubleScale, Resources resources) {
    // The layer id comes from the map type, and the controller is then fetched from the tile cache
    // for that id.
    MapCamera tileLayerId = cameraHelper.forType(mapType);
    // Supplies no scheduled feature config and passes true for the double-scale flag, so the
    // cached controller goes through the same path as a caller-supplied one.
    return createOverlayWithRenderer(
        tileLayerId,
        listener,
        tileCache.getController(tileLayerId, listener, true),
        resources,
        null,
        true);
  }

  /**
   * Creates a user overlay for the tiles requested by {@code mapType}, without a style.
   *
   * @param mapType The type of data to render in tiles.
   */
  public UserInfoApi createOverlayForType(
      MapType2 mapType,
      UpdateListener listener,
      Resources resources,
      boolean isDoubleScale,
      boolean useNightMode) {
    // Forwards with a null style and isTraffic false; the result differs from
    // createOverlayWithStyle only in those two fixed values.
    return createOverlayWithStyle(mapType, listener, resources, null, isDoubleScale, false);
  }

  /**
   * Creates a user overlay for the given tile layer. The colour scheme is not passed on.
   */
  public UserInfoApi createMapOverlay(
      MapCamera mapTileLayerId,
      UpdateListener listener,
      Resources resources,
      boolean isDoubleScale,
      boolean isTraffic,
      List<Dimensions> colourScheme) {
    // The caller's layer id is used as is, with a null style, a null colour scheme and isTraffic
    // false.
    return buildOverlay(mapTileLayerId, listener, resources, null, isDoubleScale, false, null);
  }

  /** Creates a user overlay backed by the given tile render controller. */
  public UserInfoApi createOverlayWithRenderer(
      MapCamera mapTileLayerId,
      UpdateListener listener,
      TileRenderController tileRenderController,
      Resources resources,
      FeatureConfig scheduledFeatureConfig,
      boolean isDoubleScale) {
    // Uses the controller the caller passed instead of one from the tile cache; the render index
    // is -1, and there is no style or colour scheme and isTraffic is false.
    return buildOverlayInternal(
        mapTileLayerId,
        listener,
        tileRenderController,
        resources,
        scheduledFeatureConfig,
        isDoubleScale,
        /* renderIndex= */ -1,
        null,
        false,
        null);
  }

  /** Creates a user overlay with an optional style parameter. */
  public UserInfoApi createOverlayWithStyle(
      MapType2 mapType,
      UpdateListener listener,
      Resources resources,
      OverlayStyle style,
      boolean isDoubleScale,
      boolean isTraffic) {
    // Resolves the layer id here so buildOverlay can work on ids shared with createMapOverlay.
    MapCamera tileLayerId = cameraHelper.forType(mapType);
    return buildOverlay(tileLayerId, listener, resources, style, isDoubleScale, isTraffic, null);
  }

  /** Creates a user overlay for the given tile layer, using a controller from the tile cache. */
  private UserInfoApi buildOverlay(
      MapCamera tileLayerId,
      UpdateListener listener,
      Resources resources,
      OverlayStyle style,
      boolean isDoubleScale,
      boolean isTraffic,
      List<Dimensions> colourScheme) {
    // A controller is requested for each overlay, keyed by layer id and listener.
    TileRenderController renderController = tileCache.getController(tileLayerId, listener, true);
    // No scheduled feature config is sent and the render index is -1; style and colour scheme pass
    // through unchanged.
    return buildOverlayInternal(
        tileLayerId,
        listener,
        renderController,
        resources,
        /* scheduledFeatureConfig= */ null,
        isTraffic,
        /* renderIndex= */ -1,
        style,
        isDoubleScale,
        colourScheme);
  }

  /**
   * Every path except indoor and traffic ends here; the tileCache parameter is a
   * TileRenderController and shadows the field of the same name, so inside this method it refers
   * to the controller.
   */
  private UserInfoApi buildOverlayInternal(
      MapCamera mapCamera,
      UpdateListener listener,
      TileRenderController tileCache,
      Resources resources,
      FeatureConfig scheduledFeatureConfig,
      boolean isDoubleScale,
      int renderIndex,
      OverlayStyle style,
      boolean isTraffic,
      List<Dimensions> colourScheme) {
    // Layer support gates both flags below: if the layer type is not enabled in mapClock, labels
    // and traffic are off even when requested.
    boolean labelsSupported = mapClock.isLayerEnabled(mapCamera.type);
    // For example, with the factory's label switch true and the layer disabled, true && false
    // yields false, so the overlay gets no labels.
    boolean labelsAllowedForOverlay = this.labelsAllowed && labelsSupported;
    // Traffic follows the same rule: a caller's true becomes false on a layer that is not enabled.
    boolean isTrafficForOverlay = isTraffic && labelsSupported;

    // maxZoom is sent as -1 for every overlay built here.
    return UserInfoApi.create(
        environment,
        dataProvider,
        renderState,
        mapState,
        mapCamera,
        listener,
        tileCache,
        resources,
        indoorState,
        passPointConverter,
        labelSettings,
        clock,
        eventBus,
        scheduledExecutor,
        executor,
        layerFactory,
        scheduledFeatureConfig,
        metrics,
        isDoubleScale,
        /* maxZoom= */ -1,
        labelsAllowedForOverlay,
        layerProvider,
        renderConfig,
        mapClock,
        style,
        isTrafficForOverlay,
        tilesEnabled,
        layerDataProvider,
        overlayFlag,
        colourScheme);
  }

  /**
   * Creates a user overlay capable of displaying road-speed information.
   *
   * @param timestamp Passed on to the traffic overlay.
   * @throws IllegalArgumentException if this factory has no traffic tile layer id.
   */
  public TrafficOverlay createTrafficOverlay(
      UpdateListener listener, Resources resources, boolean isDoubleScale, long timestamp, boolean isRtl) {
    // The id is optional at construction, so its presence is enforced only when a traffic overlay
    // is actually requested.
    if (this.trafficTileLayerId == null) {
      throw new IllegalArgumentException(
          "TrafficTileLayerId cannot be null when we create a traffic overlay.");
    }

    // Traffic uses the fixed traffic layer id from the constructor rather than cameraHelper,
    // passes the literal true and the caller's timestamp and RTL flag, and sends no indoor state
    // store.
    return UserInfoApi.createTraffic(
        environment,
        dataProvider,
        renderState,
        mapState,
        trafficTileLayerId,
        listener,
        tileCache.getController(trafficTileLayerId, listener, true),
        passPointConverter,
        labelSettings,
        clock,
        eventBus,
        scheduledExecutor,
        executor,
        layerFactory,
        true,
        timestamp,
        renderConfig,
        mapClock,
        isRtl,
        tilesEnabled,
        layerDataProvider,
        overlayFlag);
  }
}
