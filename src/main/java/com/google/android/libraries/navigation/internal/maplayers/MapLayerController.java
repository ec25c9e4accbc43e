/*
 * Tracks the map layers the user wants and the layers actually showing, and pushes the showing set
 * to the map. The constructor loads the persisted user set from client settings, drops layers that
 * are not user-controllable, and starts the active set as a copy of it. setEnabled is the entry
 * point. It calls updateLayer, which builds a candidate set through withLayer and the dependency
 * map, checks it against every LayerHandler with canApply, and notifies the listener. Then
 * applyLayers syncs platform features, the base map type and published events. Last, persistLayers
 * writes state back, but only when the requested state was reached.
 */
package com.google.android.libraries.navigation.internal.maplayers;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.collect.CollectionBuilder;
import com.google.android.libraries.navigation.internal.collect.EmptySets;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.LayerSets;
import com.google.android.libraries.navigation.internal.concurrent.DebugValues;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.flags6.ConfigKeys;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.layer.LayerController;
import com.google.android.libraries.navigation.internal.layer.LayerHandler;
import com.google.android.libraries.navigation.internal.layer.MapLayer;
import com.google.android.libraries.navigation.internal.layerdata.LayerData;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.maptype.MapTypeSettings;
import com.google.android.libraries.navigation.internal.markers.MapFeature;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.request.ListRequestBuilder;
import com.google.android.libraries.navigation.internal.route.MapController;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;

/** Controller for map layers. */
public class MapLayerController implements LayerController {
  private static final Logger logger = Logger.forClassName("com/google/android/libraries/navigation/internal/ed/a");

  /**
   * Called with no arguments after each accepted change, so a listener must query isEnabled to
   * learn the new state.
   */
  private final Listener listener;
  private final ClientSettings preferences;
  private final NavState config;
  /**
   * Receives per-feature enable calls and base map switches from applyLayers.
   */
  private final MapTypeSettings layerApi;
  private final DataProvider<LayerData> optionalProvider;
  /**
   * Receives a ListRequestBuilder each time the published layer set changes, and only while layer
   * events are enabled.
   */
  private final MapController eventDispatcher;
  /**
   * Handed to every published ListRequestBuilder.
   */
  private final Clock analytics;

  // Layer interdependencies. When enabling the first, the second layer will be disabled.
  private final Map<MapLayer, Collection<MapLayer>> dependencies;

  /** The user's preferred set of layers, which may not be displayable. */
  private EnumSet<MapLayer> userEnabledLayers;

  /** The set of layers currently displaying. */
  private EnumSet<MapLayer> activeLayers;

  /** The last set of layers published. */
  private ImmutableSet<MapLayer> lastPublishedLayers;

  /** Read-only input state for user controllable layers. */
  private ImmutableList<LayerHandler> layerStates;

  // Builds a table of mutually exclusive layers and a layer ordering; neither result is kept.
  static {
    // Each put names the layers to clear when the key layer is enabled; for example TRAFFIC lists
    // TRANSIT, COVID19 and AIR_QUALITY.
    CategoryMapBuilder builder = new CategoryMapBuilder<>();
    MapLayer bicycling = MapLayer.BICYCLING;
    MapLayer threeDimensional = MapLayer.THREE_DIMENSIONAL;
    MapLayer covid19 = MapLayer.COVID19;
    MapLayer airQuality = MapLayer.AIR_QUALITY;
    CategoryMapBuilder withBicycling =
        builder.put(bicycling, ImmutableSet.of(threeDimensional, covid19, airQuality));
    MapLayer traffic = MapLayer.TRAFFIC;
    MapLayer transit = MapLayer.TRANSIT;
    CategoryMapBuilder withTransit =
        withBicycling
            .put(traffic, ImmutableSet.of(transit, covid19, airQuality))
            .put(transit, ImmutableSet.of(traffic, threeDimensional, covid19, airQuality));
    MapLayer satellite = MapLayer.SATELLITE;
    MapLayer terrain = MapLayer.TERRAIN;
    CategoryMapBuilder withTerrain =
        withTransit
            .put(satellite, ImmutableSet.of(terrain, threeDimensional, covid19))
            .put(terrain, ImmutableSet.of(satellite, threeDimensional, covid19));
    MapLayer streetview = MapLayer.STREETVIEW;
    withTerrain
        .put(streetview, ImmutableSet.of(threeDimensional, covid19, airQuality))
        .put(
            threeDimensional,
            ImmutableSet.of(
                bicycling, transit, satellite, terrain, streetview, covid19,
                new MapLayer[] {airQuality}))
        .put(
            covid19,
            ImmutableSet.of(
                bicycling, traffic, transit, terrain, satellite, streetview,
                new MapLayer[] {threeDimensional, airQuality}))
        .put(
            airQuality,
            ImmutableSet.of(
                bicycling, traffic, transit, streetview, threeDimensional, covid19,
                new MapLayer[0]))
        .build();
    ImmutableList.of(
        traffic, transit, bicycling, satellite, terrain, covid19, streetview, threeDimensional,
        airQuality);
  }

  public MapLayerController(
      Listener listener,
      ClientSettings preferences,
      MapTypeSettings layerApi,
      MapController eventDispatcher,
      Clock analytics,
      NavState config,
      DataProvider<LayerData> optionalProvider,
      Map<MapLayer, Collection<MapLayer>> dependencies) {
    // Listener, preferences and layerApi fail fast when null; the other arguments are stored
    // unchecked, and config and dependencies must still be non-null before applyLayers or
    // withLayer runs.
    this.listener = Checks.checkNotNull(listener);
    this.preferences = Checks.checkNotNull(preferences);
    this.layerApi = Checks.checkNotNull(layerApi);
    this.config = config;
    this.optionalProvider = null;
    this.analytics = analytics;
    this.eventDispatcher = eventDispatcher;
    this.dependencies = dependencies;
    // The returned set must be mutable, because the following steps remove entries from it in
    // place.
    this.userEnabledLayers = preferences.getEnumSet(ConfigKeys.MAP_LAYERS, MapLayer.class);
    if (userEnabledLayers.contains(MapLayer.REALTIME)) {
        userEnabledLayers.remove(MapLayer.REALTIME);
    }

    // Remove persisted values that are no longer valid.
    for (MapLayer layer : MapLayer.values()) {
      if (!layer.userControllable) {
        userEnabledLayers.remove(layer);
      }
    }
    // A separate copy, so updating the user set never changes the active set and the reverse also
    // holds.
    this.activeLayers = EnumSet.copyOf(userEnabledLayers);
    // Starting empty makes the first applyLayers with any active layer publish an event when
    // events are enabled.
    this.lastPublishedLayers = (ImmutableSet<MapLayer>) (ImmutableSet) EmptySets.EMPTY;
    Checks.checkNotNull(userEnabledLayers);

    // With no handlers, canApply accepts every set, hasLayerState is false and persistLayers only
    // writes preferences.
    this.layerStates = ImmutableList.of();
  }

  /** Returns a copy of the input set with the requested layer changed. */
  private final EnumSet<MapLayer> withLayer(
      EnumSet<MapLayer> layers, MapLayer layer, boolean enabled) {
    // Works on a copy, so the same method can derive both the active and the user set without
    // touching its input.
    EnumSet<MapLayer> result = EnumSet.copyOf(layers);
    if (enabled) {
      // Conflicts are cleared before the add: if dependencies maps TRANSIT to {TRAFFIC}, enabling
      // TRANSIT on {TRAFFIC, SATELLITE} gives {SATELLITE, TRANSIT}. Disabling never restores
      // layers that were cleared earlier.
      if (dependencies.containsKey(layer)) {
        result.removeAll(dependencies.get(layer));
      }
      // Added after removeAll, so the layer stays enabled even if it appears in its own conflict
      // set.
      result.add(layer);
    } else {
      result.remove(layer);
    }
    return result;
  }

  /** Returns the map features that display the given layer. */
  private final ImmutableList<MapFeature> toMapTypes(MapLayer layer) {
    // Cases follow the declaration order of MapLayer.
    switch (layer.ordinal()) {
      case 0:
        return ImmutableList.of(MapFeature.TRAFFIC);
      case 1:
        return ImmutableList.of(MapFeature.BICYCLING);
      case 2:
        return ImmutableList.of(MapFeature.TRANSIT);
      case 3:
        return ImmutableList.of(MapFeature.SATELLITE);
      case 4:
        return ImmutableList.of(MapFeature.TERRAIN);
      case 5:
        return ImmutableList.of(MapFeature.REALTIME);
      case 6:
        return ImmutableList.of(MapFeature.STREETVIEW);
      case 7:
        return ImmutableList.of(MapFeature.THREE_DIMENSIONAL);
      case 8:
        return ImmutableList.of(MapFeature.COVID19);
      case 9:
        {
          // Air quality starts from its single feature; the provider is consulted only when
          // non-null.
          CollectionBuilder<MapFeature> features = ImmutableList.builder();
          features.add(MapFeature.AIR_QUALITY);
          if (optionalProvider != null) {
              LayerData data = optionalProvider.get();
              throw new NoSuchMethodError();
          }
          return (ImmutableList<MapFeature>) features.build();
        }
      case 10:
        return ImmutableList.of(MapFeature.WILDFIRES);
      // Unknown ordinals map to no features, so applyLayers changes nothing for them.
      default:
        return ImmutableList.of();
    }
  }

  /** Publishes the enabled layers as a debug value. */
  private final void logEnabledLayers() {
    // Lists the user set in enum order, each name followed by a space, e.g. "TRAFFIC TRANSIT ".
    StringBuilder debugText = new StringBuilder();
    for (MapLayer layer : userEnabledLayers) {
      debugText.append(layer.name()).append(" ");
    }
    DebugValues.setEntry("enabledLayers", debugText.toString());
  }

  /** Applies the layer set to the map instance. */
  private final void applyLayers() {
    // Walks every enum value, so a layer missing from the active set is switched off on the map.
    for (MapLayer layer : MapLayer.values()) {
      boolean intendedState = activeLayers.contains(layer);
      ImmutableList<MapFeature> mapTypes = toMapTypes(layer);

      // Only layers with platform state are applied to the map.
      if (!layer.hasPlatformState) {
        continue;
      }

      for (MapFeature mapType : mapTypes) {
        // Calls setEnabled only on features whose state differs, which skips redundant map
        // updates.
        if (layerApi.isEnabled(mapType) != intendedState) {
          layerApi.setEnabled(mapType, intendedState);
        }
      }
    }

    // Set the base map type.
    if (activeLayers.contains(MapLayer.SATELLITE)) {
      // Satellite takes precedence when both SATELLITE and TERRAIN are active; each show call is
      // skipped when its feature is already on.
      if (!layerApi.isEnabled(MapFeature.SATELLITE)) {
        layerApi.showSatellite();
      }
    } else if (activeLayers.contains(MapLayer.TERRAIN)) {
      if (!layerApi.isEnabled(MapFeature.TERRAIN)) {
        layerApi.showTerrain();
      }
    } else {
      // Called whenever neither base layer is active, even if the default is already showing.
      layerApi.showDefault();
    }

    // Publish the active layers when they changed.
    if (config.getMapParameters().layerEventsEnabled && !activeLayers.equals(lastPublishedLayers)) {
      // Keeps an immutable snapshot as the baseline for the next comparison.
      lastPublishedLayers = LayerSets.toImmutableSet(activeLayers);
      eventDispatcher.dispatch(new ListRequestBuilder(lastPublishedLayers, analytics));
    }
    if (optionalProvider != null) {
        LayerData layerData = optionalProvider.get();
        throw new NoSuchMethodError();
    }
    // The debug value is refreshed on every apply, whether or not anything changed.
    logEnabledLayers();
  }

  /** Returns true when the state object controls the layer. */
  private final boolean hasLayerState(MapLayer layer) {
    // Linear scan; the first handler whose layer matches settles the result.
    for (LayerHandler state : layerStates) {
      if (state.getLayer() == layer) {
        return true;
      }
    }
    return false;
  }

  /** Propagates layer state to the layer handlers and persists the user's layers. */
  private final void persistLayers() {
    for (LayerHandler state : layerStates) {
      // Each handler gets whether its own layer is currently active.
      state.apply(preferences, activeLayers.contains(state.getLayer()));
    }
    // Stores the user set, which keeps handler-owned layers out of changes made through
    // updateLayer.
    this.preferences.setEnumSet(ConfigKeys.MAP_LAYERS, userEnabledLayers);
  }

  /**
   * Apply a single layer change without persisting the state. Returns the actual state of the
   * requested layer.
   */
  private final boolean updateLayer(MapLayer layer, boolean enabled) {
    EnumSet<MapLayer> newLayers = withLayer(activeLayers, layer, enabled);
    // If any handler rejects the candidate, nothing changes and the return value reports the
    // unchanged state.
    if (canApply(newLayers)) {
      // Layers owned by a handler change the active set only; the user's preference for them is
      // left as is.
      if (!hasLayerState(layer)) {
        userEnabledLayers = withLayer(userEnabledLayers, layer, enabled);
      }
      // The old set is copied before reassignment so the change can be compared against it.
      EnumSet<MapLayer> oldLayers = EnumSet.copyOf(activeLayers);
      activeLayers = newLayers;
      notifyLayersChanged(oldLayers, false);
    }
    // Reports the actual outcome: a rejected enable of TRAFFIC returns false if TRAFFIC was not
    // already active.
    return activeLayers.contains(layer);
  }

  /** Notifies the {@link Listener} of changed layers. */
  private final void notifyLayersChanged(EnumSet<MapLayer> oldLayers, boolean retryOnError) {
    EnumSet<MapLayer> newLayers = EnumSet.copyOf(activeLayers);
    Listener layerListener = listener;
    LayerSets.union(
        LayerSets.difference(oldLayers, newLayers), LayerSets.difference(newLayers, oldLayers));
    layerListener.onChanged();
  }

  @Override
  public final boolean isEnabled(MapLayer layer) {
    // Reports the displayed state, not the user's preference.
    return activeLayers.contains(layer);
  }

  /** Returns true when the state permits the layers to be used. */
  private final boolean canApply(EnumSet<MapLayer> layerSet) {
    for (LayerHandler state : layerStates) {
      // Each handler sees only whether its own layer would be present in the candidate set.
      if (state.wouldReject(layerSet.contains(state.getLayer()))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setEnabled(MapLayer layer, boolean enabled) {
    boolean enabledState = updateLayer(layer, enabled);
    // The map is synced even when the change was rejected.
    applyLayers();
    // Preferences are written only when the layer reached the requested state, so a rejected
    // change is not persisted.
    if (enabledState == enabled) {
      persistLayers();
    }
    return enabledState;
  }

  public interface Listener {
    /** Invoked when the set of active layers has changed. */
    void onChanged();
  }
}
